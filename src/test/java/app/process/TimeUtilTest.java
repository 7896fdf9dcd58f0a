/*
 * Checks TimeUtil's conversions between Timestamp, epoch millis and whole minutes, its
 * fixed-format date and time strings, parsing from strings and from split parts, and duration
 * text, plus that the "now" values follow the system clock.
 */
package app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;

public class TimeUtilTest {

	private static final Timestamp TS = Timestamp.valueOf( "2014-10-16 12:34:56" );

	@Test
	public void timesAreFormattedAndConverted() {
		// Minutes are millis divided by 60000, so converting back drops the 56 seconds.
		long minutes = TimeUtil.timestampToMinutes( TS );
		assertEquals( TS.getTime() / 60000, minutes );
		assertEquals( TS.getTime(), TimeUtil.timestampToMillis( TS ) );
		assertEquals( Timestamp.valueOf( "2014-10-16 12:34:00" ), TimeUtil.timestampFromMinutes( minutes ) );
		assertEquals( Timestamp.valueOf( "2014-10-16 12:34:00" ), TimeUtil.minutesToTimestamp( minutes ) );
		assertEquals( 0, TimeUtil.timestampToMinutes( null ) );
		assertEquals( "2014-10-16 12:34", TimeUtil.formatSampleDateTime( (int) minutes ) );
		assertEquals( "12:34", TimeUtil.formatSampleTime( (int) minutes ) );
		assertEquals( "2014-10-16 12:34", TimeUtil.formatShortTimestamp( TS ) );
		assertEquals( "2014-10-16", TimeUtil.formatDateFromMillis( TS.getTime() ) );
		assertEquals( "12:34:56", TimeUtil.formatTimeFromMillis( TS.getTime() ) );
		assertEquals( "2014-10-16 12:34:56.0", TimeUtil.formatTimestampOrZero( TS.getTime() ) );
		// Zero millis gives an all-zero placeholder rather than the epoch.
		assertEquals( "0000-00-00 00:00:00", TimeUtil.formatTimestampOrZero( 0L ) );
		assertEquals( 42L, TimeUtil.parseLongOrZero( " 42 " ) );
		// Surrounding spaces are trimmed, and any other non-digit makes the result 0.
		assertEquals( 0L, TimeUtil.parseLongOrZero( "4x2" ) );
	}

	@Test
	public void nowValuesFollowTheClock() {
		long before = System.currentTimeMillis();
		long now = TimeUtil.currentMillis();
		long stamp = TimeUtil.nowTimestamp().getTime();
		long after = System.currentTimeMillis();
		// Each reading must fall between the two clock samples taken around it, in call order.
		assertTrue( before <= now && now <= stamp && stamp <= after );
		// Up to one minute of difference is allowed, since the minute can roll over between calls.
		assertTrue( Math.abs( TimeUtil.currentMinutes() - after / 60000 ) <= 1 );
		assertTrue( TimeUtil.formatNowMonthDayTime().matches( "\\d{4} \\d\\d:\\d\\d:\\d\\d" ) );
		assertTrue( TimeUtil.formatNowTimeMs().matches( "\\d\\d:\\d\\d \\d\\d:\\d+" ) );
	}

	@Test
	public void timestampsAreParsedToTheWholeSecond() {
		assertEquals( TS, TimeUtil.parseTimestamp( "2014-10-16 12:34:56.0" ) );
		// The parts are a four-digit year, month-day and hour-minute-second; buildTimestampString
		// splits them into six comma-separated numbers.
		assertEquals( TS, TimeUtil.parseTimestampParts( "2014", "1016", "123456" ) );
		assertEquals( "2014,10,16,12,34,56", TimeUtil.buildTimestampString( "2014", "1016", "123456" ) );
		// A year that is not four digits gives Timestamp 0, and a time part shorter than six
		// digits makes an empty string.
		assertEquals( new Timestamp( 0L ), TimeUtil.parseTimestampParts( "14", "1016", "123456" ) );
		assertEquals( "", TimeUtil.buildTimestampString( "2014", "1016", "1234" ) );
	}

	@Test
	public void durationsCountEveryWholeSecond() {
		assertEquals( "1 S.", TimeUtil.formatDuration( 1000L ) );
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each unit.
		assertEquals( "1 D, 1 H, 1 M, 1 S.", TimeUtil.formatDuration( 90061000L ) );
		// Under a whole second nothing is counted, which gives the "0 secs." form; zero units are
		// otherwise left out, as the "1 S." case shows.
		assertEquals( "0 secs.", TimeUtil.formatDuration( 999L ) );
	}
}
