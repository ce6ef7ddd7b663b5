/*
 * Formats millisecond timestamps as Chinese date labels, in the default time zone and locale of
 * Calendar.getInstance(). The fixed formats are zero-padded "year-MM-dd" and "year-MM-dd HH:mm".
 * The relative formats compare the time with the current clock: under a minute, minutes, or hours,
 * and older times fall back to a fixed format. The calendar labels group times by this month,
 * today, yesterday or the day before, or fall back to a weekday with month-day.
 */
package selnotia.util;

import android.support.annotation.NonNull;

import java.util.Calendar;

public class DateUtil {
	/**
	 * Produces "year-MM-dd HH:mm" with each field padded to two digits; month 3, day 5 at 9:07
	 * gives "-03-05 09:07" after the year. Seconds and milliseconds are read but not printed.
	 */
	public static String formatDateTime(Calendar cale){
		StringBuffer sb=new StringBuffer();
		
		int y=cale.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1.
		int m=cale.get(Calendar.MONTH)+1;
		int d=cale.get(Calendar.DATE);
		
		int h=cale.get(Calendar.HOUR_OF_DAY);
		int mi=cale.get(Calendar.MINUTE);
		int s=cale.get(Calendar.SECOND);
		
		int ms=cale.get(Calendar.MILLISECOND);
		
		sb.append(y).append("-");
		
		if(m<10){
			sb.append(0);
		}
		sb.append(m).append("-");
		
		if(d<10){
			sb.append(0);
		}
		sb.append(d).append(" ");
		
		if(h<10){
			sb.append(0);
		}
		sb.append(h).append(":");
		
		if(mi<10){
			sb.append(0);
		}
		sb.append(mi);
	
		return sb.toString();
	}

	/**
	 * Same zero-padded year-month-day as formatDateTime but without the time part.
	 */
	public static String formatDate(Calendar cale){
		StringBuffer sb=new StringBuffer();
		
		int y=cale.get(Calendar.YEAR);
		int m=cale.get(Calendar.MONTH)+1;
		int d=cale.get(Calendar.DATE);
		
		int h=cale.get(Calendar.HOUR_OF_DAY);
		int mi=cale.get(Calendar.MINUTE);
		int s=cale.get(Calendar.SECOND);
		
		int ms=cale.get(Calendar.MILLISECOND);
		
		sb.append(y).append("-");
		
		if(m<10){
			sb.append(0);
		}
		sb.append(m).append("-");
		
		if(d<10){
			sb.append(0);
		}
		sb.append(d);
	
		return sb.toString();		
	}
	
	public static String formatDateTime(long date){
		Calendar cale=Calendar.getInstance();
		cale.setTimeInMillis(date);
		
		return formatDateTime(cale);
	}
	
	public static String formatDate(long date){
		Calendar cale=Calendar.getInstance();
		cale.setTimeInMillis(date);
		
		return formatDate(cale);
	}
	
	/**
	 * Takes milliseconds, compares in whole seconds and returns "just now" text below 60 s,
	 * minutes below an hour, and hours below a day; 150 s gives "2分钟前". Older times use
	 * formatDate, and a future time gives a negative difference and so also reads as "just now".
	 */
	public static String formatRelativeTime(long date) {
		Calendar cale=Calendar.getInstance();
		long now = cale.getTimeInMillis() / 1000; 
	    long diff =(now - date / 1000) ;

        long sminu = diff / 60;
        long shour = sminu / 60;
        long sday = shour / 24;
        long smonth = sday / 30;
        long syear = sday / 365;
        
        if (diff < 60) {
            return "刚刚";	 	
        } else if (sminu < 60){
        	return sminu + "分钟前";	
        } else if (shour < 24) {
        	return shour + "小时前";	
        } else {
        	return formatDate(date);
        }
	}	
	
	public static String formatMonthLabel(long date){
		StringBuffer sb=new StringBuffer();
		
		// Today's year and month must be read before the same Calendar is moved to date.
		Calendar current_cale=Calendar.getInstance();
		int current_y=current_cale.get(Calendar.YEAR);
		int current_m=current_cale.get(Calendar.MONTH)+1;
		
		current_cale.setTimeInMillis(date);
		
		int m=current_cale.get(Calendar.MONTH)+1;	
		int y=current_cale.get(Calendar.YEAR);
		// The same month gives "本月", another month of the same year gives only the month name, and
		// another year adds the year with "年".
		if(y == current_y){
			if(current_m == m){
				sb.append("本月");
			} else {
				sb.append(""+monthName(m));
			}
		} else {
			sb.append(y+"年");
			sb.append(monthName(m));
		}
		
		return sb.toString();
	}

	@NonNull
	private static String monthName(int m) {
		String month_name="";
		switch(m){
		case Calendar.JANUARY+1:
			month_name="一月";
			break;
		case Calendar.FEBRUARY+1:
			month_name="二月";			
			break;
		case Calendar.MARCH+1:
			month_name="三月";			
			break;
		case Calendar.APRIL+1:
			month_name="四月";			
			break;
		case Calendar.MAY+1:
			month_name="五月";			
			break;
		case Calendar.JUNE+1:
			month_name="六月";			
			break;
		case Calendar.JULY+1:
			month_name="七月";			
			break;
		case Calendar.AUGUST+1:
			month_name="八月";			
			break;
		case Calendar.SEPTEMBER+1:
			month_name="九月";			
			break;
		case Calendar.OCTOBER+1:
			month_name="十月";			
			break;
		case Calendar.NOVEMBER+1:
			month_name="十一月";			
			break;
		case Calendar.DECEMBER+1:
			month_name="十二月";			
			break;			
		}
		return month_name;
	}

	public static String formatDayLabel(long date){
		StringBuffer sb=new StringBuffer();

		// Sunday is ONE not Zero in java
		String week_day_name="";
		
		Calendar cale=Calendar.getInstance();
		int current_hour=cale.get(Calendar.HOUR_OF_DAY);
		int current_minute=cale.get(Calendar.MINUTE);
		// Minutes since local midnight; an age in minutes up to this value means the time fell
		// today.
		int current_time = current_hour * 60 + current_minute;
			
		long current_date_sec=cale.getTimeInMillis()/1000;
		long date_sec=date/1000;
		
		
		long diff_minutes = (current_date_sec - date_sec) / 60;
		long diff_hours = diff_minutes / 60;
		
		// The current hour, minute and time must be taken before the Calendar is moved to date.
		cale.setTimeInMillis(date);
		int y=cale.get(Calendar.YEAR);
		int m=cale.get(Calendar.MONTH)+1;
		int d=cale.get(Calendar.DATE);
		
		int h=cale.get(Calendar.HOUR_OF_DAY);
		int mi=cale.get(Calendar.MINUTE);
		int s=cale.get(Calendar.SECOND);
		int w_day=cale.get(Calendar.DAY_OF_WEEK);
		
		// Days are measured back from midnight. At 10:30 current_time is 630, so a time 700
		// minutes old falls in the 631..2070 band and is labelled yesterday. The hour is not
		// padded, the minute is padded by hand, and the weekday fallback prints month-day without
		// padding.
		if(diff_minutes <= current_time){
			if(mi >= 10){
            	sb.append("今天"+h+":"+mi);				
			} else {
				sb.append("今天"+h+":0"+mi);
			}	
		} else if(diff_minutes > current_time && diff_minutes <= (current_time+1440)){
			if(mi >= 10){
            	sb.append("昨天"+h+":"+mi);				
			} else {
				sb.append("昨天"+h+":0"+mi);
			}
		} else if(diff_minutes > (current_time+1440) && diff_minutes <= (current_time+2880)){       				
			if(mi >= 10){
            	sb.append("前天"+h+":"+mi);				
			} else {
				sb.append("前天"+h+":0"+mi);
			}
        } else {
			
			switch(w_day){
		        case Calendar.SUNDAY:
		        	week_day_name = "周日";
		        	break;
		        case Calendar.MONDAY:
		        	week_day_name = "周一";
		        	break;
		        case Calendar.TUESDAY:
		        	week_day_name = "周二";
		        	break;
		        case Calendar.WEDNESDAY:
		        	week_day_name = "周三";
		        	break;
		        case Calendar.THURSDAY:
		        	week_day_name = "周四";
		        	break;
		        case Calendar.FRIDAY:
		        	week_day_name = "周五";
		        	break;
		        case Calendar.SATURDAY:
		        	week_day_name = "周六";
		        	break;
			}    	
		
        	sb.append(week_day_name+m+"-"+d);
	    }
		
		return sb.toString();
	}	
	
	/**
	 * Same thresholds as formatRelativeTime, but a time a day or more old falls back to
	 * formatDateTime, so the label keeps its hour and minute.
	 */
	public static String formatShortRelativeTime(long date) {
		Calendar cale=Calendar.getInstance();
		long now = cale.getTimeInMillis() / 1000; 
	    long diff =(now - date / 1000) ;

        long sminu = diff / 60;
        long shour = sminu / 60;
        long sday = shour / 24;
        long smonth = sday / 30;
        long syear = sday / 365;
        
        if (diff < 60) {
            return "刚刚";	        	
        } else if (sminu < 60){
        	return sminu + "分钟前";	
        } else if (shour < 24) {
        	return shour + "小时前";	        	
        } else {
        	return formatDateTime(date);
        }
	}	
		
}
