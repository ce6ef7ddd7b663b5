/*
 * Shows one row per wallet balance with its name and sum, choosing background, icon and unit text
 * by currency type. Type 1 uses the points style with a unit name from SettingsPrefs, type 2 a
 * second style with the yuan string, and any other type the points style with the yuan string. Row
 * taps go to WalletItemClickListener, which casts the context field to Activity, so the adapter
 * must be built with an Activity.
 */
package com.eltevio.dgc.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.WalletEntity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包的适配器
 *
 */
public class WalletAdapter extends BaseAdapter {

    /**
     * Package-visible so WalletItemClickListener can start activities and show toasts with it.
     */
    Context context;

    private List<WalletEntity> wallets;

    public WalletAdapter(Context context) {
        this.context = context;
        wallets = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself instead of copying it, so later changes to that list appear
     * at the next redraw.
     */
    public void setItems(List<WalletEntity> wallet) {
        wallets = wallet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.wallet_item_rl);
            viewHolder.flag = (ImageView) convertView.findViewById(R.id.wallet_item_flag_iv);
            viewHolder.name = (TextView) convertView.findViewById(R.id.wallet_item_name_tv);
            viewHolder.num = (TextView) convertView.findViewById(R.id.wallet_item_num_tv);
            viewHolder.unit = (TextView) convertView.findViewById(R.id.wallet_item_unit_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WalletEntity wallet = wallets.get(position);
        viewHolder.name.setText("" + wallet.getCurrency_name());
        viewHolder.num.setText(wallet.getSum());
        // Every branch sets background, icon and unit, so a recycled row never keeps the look of
        // another currency type.
        if (wallet.getCurrency_type() == 1) {
            viewHolder.container.setBackgroundResource(R.drawable.wallet_item_bg_1);
            viewHolder.flag.setBackgroundResource(R.drawable.wallet_item_points_ico);
            viewHolder.unit.setText(SettingsPrefs.getInstance().getWalletPointName());
        } else if (wallet.getCurrency_type() == 2) {
            viewHolder.container.setBackgroundResource(R.drawable.wallet_item_bg_2);
            viewHolder.flag.setBackgroundResource(R.drawable.wallet_item_rmb_ico);
            viewHolder.unit.setText(context.getResources().getString(R.string.oc_yuan));
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.wallet_item_bg_1);
            viewHolder.flag.setBackgroundResource(R.drawable.wallet_item_points_ico);
            viewHolder.unit.setText(context.getResources().getString(R.string.oc_yuan));
        }
        // Pairs the row with this adapter and the entity it shows now.
        convertView.setOnClickListener(new WalletItemClickListener(this, wallet));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout container;
        TextView name;
        ImageView flag;
        TextView num;
        TextView unit;
    }
}
