/*
 * Parcelable creator that rebuilds LbbsPostReplyInfo objects from a Parcel and allocates arrays of
 * them. The untyped interface methods delegate to the typed helpers.
 */
package selnotia.lbbs;

import android.os.Parcel;
import android.os.Parcelable;

final class ReplyInfoCreator implements Parcelable.Creator{
	@Override
	public Object createFromParcel(Parcel source) {
		return createInfo(source);
	}
	@Override
	public Object[] newArray(int size) {
		return newInfoArray(size);
	}

	public LbbsPostReplyInfo createInfo(Parcel source) {
		return new LbbsPostReplyInfo(source);
	}

	public LbbsPostReplyInfo[] newInfoArray(int size) {
		return new LbbsPostReplyInfo[size];
	}
}
