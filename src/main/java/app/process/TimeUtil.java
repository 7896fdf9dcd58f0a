/*
 * Static helpers that turn Dates, SQL Timestamps, epoch milliseconds and minute counts into
 * formatted strings and back, using the JVM default time zone and locale. The methods that use
 * SimpleDateFormat build a new formatter on each call and fall back to Date.toString if formatting
 * throws. Minute-based values are whole minutes since the epoch, converted by multiplying or
 * dividing by 60000. The parse methods rebuild a Timestamp through a Calendar, either from
 * separate year, month-day and time fields or from "yyyy-MM-dd HH:mm:ss" text.
 */
package app.process;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	
	/**
	 * Gives the month, day and 24-hour time with no year; for example, October 16 at 12:34:56
	 * becomes "1016 12:34:56".
	 */
	public static String formatNowMonthDayTime() {
		String timeStamp;
		Date dNow = new Date();
		String dateString = dNow.toString();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd HH:mm:ss");
			timeStamp = dateFormat.format(dNow);
			return timeStamp;
		} catch (Exception e) {
			System.out.println("ERROR getTimeStamp: Cannot parse \"" + dateString + "\"");
			return dateString;
		}
	} // End formatNowMonthDayTime


	/**
	 * The month name depends on the default locale; in English, October 16, 2014 gives "Oct 16,
	 * 2014".
	 */
	public static String formatNowDate() {
		String dateStamp;
		Date dNow = new Date();
		String dateString = dNow.toString();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy" );
			dateStamp = dateFormat.format(dNow);
			return dateStamp;
		} catch (Exception e) {
			System.out.println("ERROR getTimeStamp: Cannot parse \"" + dateString + "\"");
			return dateString;
		}
	} // End formatNowDate

	/**
	 * The default time zone decides the day, so 0 ms prints "1970-01-01" in zones at or east of
	 * UTC but "1969-12-31" in zones west of it.
	 */
	public static String formatDateFromMillis(long theTimeInMillis) { 
		String dateString;
		Date dd = new Date(theTimeInMillis); 
		dateString = dd.toString(); 
		try { 
		    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
		    return formatter.format(dd); 
		} catch (Exception e) { 
		    System.out.println("ERROR getTimeStamp: Cannot parse \"" + dateString + "\""); 
		    return dateString; 
		} 
	} // End formatDateFromMillis

	public static String formatTimeFromMillis( long millis ) {
		String dateString;
		Date dd = new Date(millis);
		dateString = dd.toString();
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
			return formatter.format(dd);
		} catch (Exception e) {
			System.out.println( "ERROR getTimeStampFromLong: Cannot parse \"" + dateString + "\"");
			return dateString;
		}

	} // end formatTimeFromMillis

	public static String formatNowTimeMs() {
		String dateString;
		Date dd = new Date(); 
		dateString = dd.toString(); 
		try { 
		    // S is the millisecond field and SS only sets a two-digit minimum, so 7 ms prints "07"
		    // and 123 ms prints "123"; seconds and milliseconds are joined by a colon.
		    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm ss:SS"); 
		    return formatter.format(dd); 
		} catch (Exception e) { 
		    System.out.println("ERROR getTimeStampMs: Cannot parse \"" + dateString + "\""); 
		    return dateString;
		} 
	} // end formatNowTimeMs

	// sampleNo is a count of minutes since the epoch
	public static String formatSampleDateTime( int sampleNo ) {   
		Date dd;
		// The long literal makes the multiplication long, so a large minute count cannot overflow
		// int; sample 1 gives 60000 ms.
		long millis = sampleNo * (1000*60L);
		String dateString;
		dd    = new Date( millis );
		dateString = dd.toString();
		try {
			SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
			return formatter.format(dd);
		} catch (Exception e) {
			System.out.println("ERROR samplenoAsDatetime: Cannot parse \"" + dateString + "\" sampleno " + sampleNo + " thetime " + millis + " , dateString " + dateString );
			System.out.println("ERROR Exception from above is " + e.getMessage());
			return dateString;
		}
	} // end formatSampleDateTime

	public static String formatShortTimestamp( java.sql.Timestamp ts ) { 
		String dateString;
		long millis; 
		// A null ts throws NullPointerException here, before the try.
		millis = ts.getTime(); 
		Date dd = new Date(millis);
		dateString = dd.toString(); 
		try { 
		    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
		    return formatter.format(dd); 
		} catch (Exception e) { 
		    System.out.println("ERROR shortTimestamp: Cannot parse \"" + dateString + "\" ts " + ts + " thetime " + millis + " , dateString " + dateString);
		    System.out.println("ERROR Exception from above is " + e.getMessage());
		    return dateString;
		} 
	} // end formatShortTimestamp

	public static String formatSampleDate( int sampleNo ) {   
		Date dd;
		long millis = sampleNo * (1000*60L);
		String dateString;
		dd    = new Date( millis );
		dateString = dd.toString();
		try {    
		    SimpleDateFormat formatter = new SimpleDateFormat( "MMM dd, yyyy" ); // Oct 16, 2014
		    return formatter.format(dd);
		} catch (Exception e) {         
		    System.out.println("ERROR samplenoAsDatetime: Cannot parse \"" + dateString + "\" sampleno " + sampleNo + " thetime " + millis + " , dateString " + dateString );
		    System.out.println("ERROR Exception from above is " + e.getMessage());
		    return dateString; 
		}    
	} // end formatSampleDate

	
	/**
	 * Shows only the hour and minute in 24-hour form, so the date of the sample is not included.
	 */
	public static String formatSampleTime( int sampleNo ) {
		Date dd;
		long millis = sampleNo * (1000*60L);
		String dateString;
		dd    = new Date( millis );
		dateString = dd.toString();
		try {    
		    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm"); // 12:34
		    return formatter.format(dd);
		} catch (Exception e) { 
		    long lnow = (new Date()).getTime();
		    System.out.println("ERROR samplenoAsTime: Cannot parse \"" + dateString + "\" sampleno " + sampleNo + " thetime " + millis + " , lnow " + lnow ); 
		    return dateString;
		}
	} // End formatSampleTime

	public static java.sql.Timestamp nowTimestamp() {
		Date now = new Date();
		return new java.sql.Timestamp( now.getTime() );
	} // end nowTimestamp
	
	// --- minute based operations --------
	public static long currentMinutes() {
		int millisPerMinute = 1000*60;
		
		// Division truncates, so 119999 ms after the epoch still gives minute 1.
		long curMinutes = System.currentTimeMillis() / millisPerMinute;
		return curMinutes;
		
	} // end currentMinutes

	
	public static long currentMillis() {

		return (new Date()).getTime();
		
	} // end currentMillis
	
	public static Timestamp timestampFromMinutes( long minutesAfterEpoch ) {

		// 1000*60 is an int, but its product with the long argument is computed in long; for
		// example, 2 minutes gives 120000 ms.
		long millis = minutesAfterEpoch * (1000*60);
		return new Timestamp( millis );
		
	} // end timestampFromMinutes

	public static Timestamp minutesToTimestamp( long tmin  ) {
			
		long millis = tmin * (1000*60);
		return new java.sql.Timestamp( millis );
	}

	public static long timestampToMinutes( java.sql.Timestamp ts ) {
		
		long theMillis = 0;
		long theMinutes = 0;
		
		// A null timestamp counts as 0 ms, so it yields minute 0 instead of throwing.
		if( ts != null ) {
			theMillis = ts.getTime();
		}
		theMinutes = theMillis/(1000*60);
		return theMinutes;  
	}

	public static long timestampToMillis( java.sql.Timestamp ts ) {
		
		long theMillis = 0;
		
		if( ts != null ) {
			theMillis = ts.getTime();
		}
		return theMillis;  
	}

	
	
	public static long parseLongOrZero( final String value ) {
		String longTimeString;
		long result = 0L;
		try {
			// trim lets " 42 " parse as 42; a null value throws NullPointerException, which the
			// catch does not cover, while non-numeric text prints a message and returns 0.
			longTimeString = value.trim();
			result = Long.parseLong( longTimeString );
		} catch ( NumberFormatException nf ) {
			System.out.println( "TimeUtil:longTime for [" + value + "] NumberFormatException: " + nf.getMessage() );
		}
		return result;

	} // end parseLongOrZero
	
	public static String formatTimestampOrZero( long millis ) {
		// Zero is shown as this all-zero placeholder; any other value prints as
		// Timestamp.toString, for example "2014-10-16 12:34:56.0".
		String tsString = "0000-00-00 00:00:00";
		if( millis != 0 ) {
			java.sql.Timestamp ts = new java.sql.Timestamp( millis );
			tsString = ts.toString();
		}
		return tsString;
	} // end formatTimestampOrZero
	
	public static java.sql.Timestamp parseTimestampParts( String yearPart, String mmddPart, String timePart ) {

		// Returned unchanged at epoch 0 unless the year has 4 characters, month-day 4 and time 6;
		// non-digit characters make parseInt throw NumberFormatException.
		java.sql.Timestamp result = new java.sql.Timestamp( 0L ); 
			
		if( yearPart != null && yearPart.length() == 4 ) {
			if( mmddPart != null && mmddPart.length() == 4 ) {
				String monthPart = mmddPart.substring( 0, 2 );
				String dayPart = mmddPart.substring( 2, 4 );
				if( timePart != null && timePart.length() == 6 ) {
					String  hhPart = timePart.substring( 0, 2 );
					String mmPart = timePart.substring( 2, 4 );
					String  ssPart = timePart.substring( 4, 6 );
					Calendar cal = Calendar.getInstance();
					// Calendar months count from 0, hence the -1; for example, "2014", "1016",
					// "123456" sets Oct 16 2014 12:34:56 local time, and the default lenient
					// Calendar rolls out-of-range fields over.
					cal.set( Integer.parseInt(yearPart)
							, Integer.parseInt(monthPart) - 1 
							, Integer.parseInt(dayPart)
							, Integer.parseInt(hhPart)
							, Integer.parseInt(mmPart)
							, Integer.parseInt(ssPart) );
					// Calendar.getInstance starts from the current time, so without this line the
					// current milliseconds would carry into the result.
					cal.set( Calendar.MILLISECOND, 0 );
					result = new java.sql.Timestamp( cal.getTimeInMillis() );
				} // valid time parts
			} // valid mmdd parts  
		} // valid year parts 
		return result;

	} // end parseTimestampParts
	
	public static String buildTimestampString( String yearPart, String mmddPart, String timePart ) {
	
		// Stays empty when any part fails its length check.
		String result = "";
		
		if( yearPart != null && yearPart.length() == 4 ) {
			if( mmddPart != null && mmddPart.length() == 4 ) {
				String monthPart = mmddPart.substring( 0, 2 );
				String dayPart = mmddPart.substring( 2, 4 );
				if( timePart != null && timePart.length() == 6 ) {
					String  hhPart = timePart.substring( 0, 2 );
					String mmPart = timePart.substring( 2, 4 );
					String  ssPart = timePart.substring( 4, 6 );
					// For example, "2014", "1016", "123456" gives "2014,10,16,12,34,56"; the
					// digits themselves are not checked.
					result = "" + yearPart  
							+ "," + monthPart + "," + dayPart  
							+ "," + hhPart + "," + mmPart + "," + ssPart;
				} // valid time parts
			} // valid mmdd parts  
		} // valid year parts 
		return result;

	} // end buildTimestampString
	
		
	/**
	 * Expects "yyyy-MM-dd HH:mm:ss" with an optional fraction after the seconds; text lacking the
	 * space, dash or colon parts throws ArrayIndexOutOfBoundsException, and non-digits throw
	 * NumberFormatException.
	 */
	public static java.sql.Timestamp parseTimestamp( String sqlTimeFormat ) {
		boolean trace = false;
		
		// Parse the string into date and time parts
		String[] dt = sqlTimeFormat.split( " " ); // dt[0] = date, dt[1] = time portion
		
		if( trace ) {System.out.println( "dt[0] >" + dt[0] );}
		if( trace ) {System.out.println( "dt[1] >" + dt[1] );}
		
		// Parse the date string 
		String[] dates = dt[0].split( "-" ); // dates[0] = year, dates[1] = month, dates[2] = day 
		
		if( trace ) {System.out.println( "dates[0] >" + dates[0] );}
		if( trace ) {System.out.println( "dates[1] >" + dates[1] );}
		if( trace ) {System.out.println( "dates[2] >" + dates[2] );}
		
		// Parse the year, month, day portions
		int iYear      = Integer.parseInt( dates[0] );
		int iMonth     = Integer.parseInt( dates[1] ) - 1;
		int iDayOfMonth = Integer.parseInt( dates[2] );
		
		// Parse the time string 
		String[] times = dt[1].split( ":" ); // times[0] = hours, times[1] = minutes, times[2] = seconds 
		if( trace ) {System.out.println( "times[0] >" + times[0] );}
		if( trace ) {System.out.println( "times[1] >" + times[1] );}
		if( trace ) {System.out.println( "times[2] >" + times[2] );}
		
		// Parse the hours, minutes, and seconds portions
		int iHour      = Integer.parseInt( times[0] );
		int iMinute      = Integer.parseInt( times[1] );
		// Only the first two characters are read, so "56.789" gives 56 seconds and drops the
		// fraction; a one-digit seconds field throws StringIndexOutOfBoundsException.
		int iSecond      = Integer.parseInt( times[2].substring(0,2) );

		Calendar mCal = Calendar.getInstance();

		// Construct the time
		mCal.set(iYear, iMonth, iDayOfMonth, iHour, iMinute, iSecond );
		// The Calendar still holds the current time's milliseconds, so they are cleared here.
		mCal.set( Calendar.MILLISECOND, 0 );
		
		java.sql.Timestamp ts = new java.sql.Timestamp( mCal.getTimeInMillis() );
		return ts;
	} // end parseTimestamp

	public static String formatDuration( long elapsedMs ) {
		
		StringBuffer durationBuf = new StringBuffer();

		// D, H and Mn are one day, one hour and one minute in milliseconds: 86400000, 3600000 and
		// 60000.
		long k60 = 60;
		long millisPerSecond = 1000;
		long D = 24 * k60 * k60 * millisPerSecond;
		long H = D/24;
		long Mn = D/(24*60);

		// The comparisons are strict, so exactly one day (86400000 ms) skips this branch and
		// prints "24 H, 0 secs.".
		if( elapsedMs > D ) {
			long elapsedDays = elapsedMs / D;
			durationBuf.append( "" + elapsedDays + " D, " );
			elapsedMs = elapsedMs - (elapsedDays * D);
		}
 		
		if( elapsedMs > H ) {
			long elapsedHours = elapsedMs / H;
			durationBuf.append( "" + elapsedHours + " H, " );
			elapsedMs = elapsedMs - (elapsedHours * H);
		}
		
		if( elapsedMs > Mn ) {
			long elapsedMins = elapsedMs / Mn;
			durationBuf.append( "" + elapsedMins + " M, " );
			elapsedMs = elapsedMs - (elapsedMins * Mn);
		}
		
		// Leftover milliseconds below a second are dropped; for example, 90061000 ms gives "1 D, 1
		// H, 1 M, 1 S." and 500 ms gives "0 secs.".
		if( elapsedMs >= millisPerSecond ) {
			long elapsedSecs = elapsedMs / millisPerSecond;
			durationBuf.append( "" + elapsedSecs + " S." );
		} else {
			durationBuf.append( "0 secs." );
		}
 		String durationStr = durationBuf.toString();
 		return durationStr;
	} // end formatDuration
	
} // end TimeUtil
