/*
 * Launches Main_Activity under Robolectric and checks the screen against the settings preferences
 * it writes: the dated verse text, the background drawable, and the saved verse number, date and
 * background index. Each test builds fresh activities through launch() and reads them back through
 * text() and background(). Several tests seed the shared settings field and then launch again,
 * because the seeded values are only read by the next launch.
 */
package bepositive.runhigher.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main_ActivityTest {
	private final SharedPreferences settings =
			RuntimeEnvironment.getApplication().getSharedPreferences(Main_Activity.PREF_SETTINGS_DATA, Context.MODE_PRIVATE);
	/**
	 * Full US month name, two-digit day and four-digit year, then a blank line: the text that
	 * always sits above the verse.
	 */
	private final String header = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date()) + "\n\n";
	/**
	 * Unpadded day and month in the default locale, the same form as the stored PREF_OLD_DATE.
	 */
	private final String today = new SimpleDateFormat("d-M-yyyy").format(new Date());

	private Main_Activity launch() {
		return Robolectric.buildActivity(Main_Activity.class).setup().get();
	}

	private String text(Main_Activity a) {
		return ((TextView) a.findViewById(R.id.verse)).getText().toString();
	}

	private String background(Main_Activity a) {
		// Robolectric records which drawable resource the background came from, so its entry name,
		// such as "background_7", can be compared.
		int rid = shadowOf(a.findViewById(R.id.rel).getBackground()).getCreatedFromResId();
		return a.getResources().getResourceEntryName(rid);
	}

	/** Checks the verse and date that NewDay saves, and returns the saved verse number. */
	private int assertNewVerseSaved() {
		// The default of -1 makes a missing key fail the range check below.
		int verse = settings.getInt(Main_Activity.PREF_VERSE, -1);
		assertTrue(verse >= 0 && verse < Main_Activity.NUMBER_OF_VERSES);
		assertEquals(today, settings.getString(Main_Activity.PREF_OLD_DATE, null));
		return verse;
	}

	/** Line n of the verse file as the screen shows it, with double quotes dropped. */
	private String shownLine(int n) throws IOException {
		// The path is relative to the working directory, and n is zero-based, so verse 0 is the
		// file's first line.
		return Files.readAllLines(Paths.get("src/main/res/raw/positive_quotes.txt")).get(n).replace("\"", "");
	}

	@Test
	public void firstLaunchShowsDateVerseAndFirstBackground() throws Exception {
		Main_Activity a = launch();
		int verse = assertNewVerseSaved();
		assertEquals(header + shownLine(verse), text(a));
		assertEquals("background_1", background(a));
		assertEquals(1, settings.getInt(Main_Activity.PREF_BACKGROUND, -1));
	}

	@Test
	public void sameDayKeepsVerseAndBackground() {
		Main_Activity first = launch();
		Main_Activity second = launch();
		assertEquals(text(first), text(second));
		assertEquals(background(first), background(second));
	}

	@Test
	public void newDayAfterLastBackgroundWrapsToFirst() {
		launch();
		// An old date makes the next launch count as a new day, and index 20 expecting 1 shows the
		// background wraps after 20.
		settings.edit().putString(Main_Activity.PREF_OLD_DATE, "1-1-2000").putInt(Main_Activity.PREF_BACKGROUND, 20).commit();
		assertEquals("background_1", background(launch()));
		assertEquals(1, settings.getInt(Main_Activity.PREF_BACKGROUND, -1));
		assertNewVerseSaved();
	}

	@Test
	public void newDayCanDrawTheLastVerse() throws Exception {
		Main_Activity a = launch();
		Method newDay = Main_Activity.class.getDeclaredMethod("NewDay");
		newDay.setAccessible(true);
		int last = Main_Activity.NUMBER_OF_VERSES - 1;
		// Calls NewDay up to 10000 times, stopping once the drawn verse equals the last index, so
		// a draw range that excluded it fails below.
		for (int i = 0; i < 10000 && a.verse_num != last; i++)
			newDay.invoke(a);
		assertEquals(last, a.verse_num);
		// A fresh launch reads the last verse back from preferences.
		assertEquals(header + shownLine(last), text(launch()));
	}

	@Test
	public void storedVerseDropsQuotesAndPastEndIsEmpty() {
		// Initialize false plus today's date makes the launch show the stored verse and background
		// without starting a new day.
		settings.edit().putBoolean(Main_Activity.PREF_INITIALIZE, false).putString(Main_Activity.PREF_OLD_DATE, today)
				.putInt(Main_Activity.PREF_BACKGROUND, 7).putInt(Main_Activity.PREF_VERSE, 0).commit();
		Main_Activity a = launch();
		assertEquals(header + "Say yes to today.", text(a));
		assertEquals("background_7", background(a));
		// Exactly one past the last line, and far past the end of the file.
		for (int verse : new int[] {Main_Activity.NUMBER_OF_VERSES, 500}) {
			settings.edit().putInt(Main_Activity.PREF_VERSE, verse).commit();
			// Any index at or past NUMBER_OF_VERSES shows only the header, with no exception.
			assertEquals(header, text(launch()));
		}
	}
}
