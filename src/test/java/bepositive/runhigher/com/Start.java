/*
 * Launches Main_Activity once under Robolectric and prints its verse text and background name, for
 * looking at the screen without assertions.
 */
package bepositive.runhigher.com;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: starts Main_Activity under Robolectric and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
		// The recorded source resource id becomes a name such as "background_1" on the line below.
		int background = shadowOf(activity.findViewById(R.id.rel).getBackground()).getCreatedFromResId();
		System.out.println(((TextView) activity.findViewById(R.id.verse)).getText());
		System.out.println(activity.getResources().getResourceEntryName(background));
	}
}
