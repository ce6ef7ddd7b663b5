/*
 * Static text helpers: counting CJK ideographs, checking integer strings, rounding doubles, and
 * turning a metre count or byte count into a short readable label. The methods are independent and
 * share no state.
 */
package com.eltevio.dgc.util.text;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class DistanceFormat {
    public static final int countChinese(String text){
        int cnt = 0;
        if( text != null ){
            int len = text.length();
            for(int i=0;i<len;++i){
                char myChar = text.charAt(i);
                // Only chars from U+4E00 to U+9FBB are counted, one each; other characters,
                // including surrogate halves, add nothing.
                if( myChar >= 0x4E00 && myChar <= 0x9FBB ){
                    ++cnt;
                }
            }
        }

        return cnt;
    }

    public static final boolean isNumeric(String str){
        boolean ret = false;
        try{
            // BigInteger accepts an optional leading sign, so "-12" counts as numeric; null or ""
            // throws and yields false.
            BigInteger b = new BigInteger(str);
            ret = true;
        }catch(Exception e){
            ret = false;
        }
        return ret;
    }

    public static final double round( double d, int decimalNumber ){
        // The BigDecimal holds the exact binary value of d, so half-up rounding acts on that value
        // rather than on its decimal spelling.
        BigDecimal bd = new BigDecimal(d);

        bd = bd.setScale(decimalNumber, BigDecimal.ROUND_HALF_UP);

        return bd.doubleValue();
    }

    public static String formatDistance( int distance ){
        String formated = "未知";
        int step_t;

        if ( distance < 100 )
            return "<100m";

        if ( distance < 1000 ) {
            // Adding 50 before the integer divide rounds to the nearest hundred: 149 gives 100m,
            // and 950 gives 1000m.
            step_t = (distance + 50) / 100 * 100;

            formated = step_t + "m";

            return formated;
        }

        if ( distance < 10000 ){
            // One decimal place is kept: 1500 gives "1.5km", and 9999 gives "10.0km".
            formated = round(((double)distance) / 1000.0, 1) + "km";
            return formated;
        }

        if ( distance < 10000000 ){
            // Integer division truncates, so 12999 gives "12km"; 10,000,000 or more falls through
            // to the unknown label.
            formated = ( distance / 1000 ) + "km";
            return formated;
        }

        return formated;
    }

    public static String formatFileSize(double length){
        DecimalFormat df = new DecimalFormat("#.##");
        if(length<1024){
            // The raw double is concatenated here, so 512 prints as "512.0B".
            return (length + "B");
        }else if(length<1024*1024){
            // The "#.##" pattern drops trailing zeros: 1536 gives "1.5KB".
            return df.format((float)length/1024) + "KB";
        }else if(length<1024*1024*1024){
            return df.format((float)length/1024/1024) + "MB";
        }else{
            return df.format((float)length/1024/1024/1024) + "GB";
        }
    }

    public static String formatDecimal( float rawDecimal ){
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(rawDecimal);
    }
}
