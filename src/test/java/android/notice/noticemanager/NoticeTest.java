/*
 * Exercises Notice end to end on the Robolectric main looper: notices are shown, stacked by slot,
 * timed out, moved up and cancelled, with time advanced by hand through idle. Position is read
 * from each window's layout y and visibility from whether the view has a parent.
 */
package android.notice.noticemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	private Activity activity;
	private int height;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The height of one slot, so a notice in slot n is expected at y equal to n times height.
		height = (int) activity.getResources().getDimension(com.android.internal.R.dimen.notice_item_height);
	}

	/**
	 * Advances the paused main looper's clock, which runs any notice timeouts that have fallen
	 * due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static boolean shown(Notice notice) {
		// A notice counts as shown while its view is attached to a parent window.
		return notice.mNextView.getParent() != null;
	}

	private static int y(Notice notice) {
		return ((WindowManager.LayoutParams) notice.mNextView.getLayoutParams()).y;
	}

	@Test
	public void noticesStackTimeOutAndMoveUp() {
		Notice first = Notice.makeNotice(activity, "first", Notice.LENGTH_SHORT);
		Notice second = Notice.makeNotice(activity, "second", Notice.LENGTH_LONG);
		StringBuilder heard = new StringBuilder();
		second.setOnNoticeChangedListener(new Notice.OnNoticeChangedListener() {
			public void onNoticeShow() { heard.append("show "); }
			public void onNoticeCancel() { heard.append("cancel"); }
			public void onNoticeMove() { heard.append("move "); }
		});
		first.show();
		second.show();
		// idle(0) runs queued work without advancing the clock.
		idle(0);
		assertTrue(shown(first) && shown(second));
		assertEquals(0, y(first));
		assertEquals(height, y(second));

		// At 2000 ms the short notice times out, and the long one moves up from height to 0.
		idle(NoticeService.SHORT_DELAY);
		assertFalse(shown(first));
		assertTrue(shown(second));
		assertEquals(0, y(second));

		// A further 1500 ms brings the clock to 3500 ms, when the long notice expires.
		idle(NoticeService.LONG_DELAY - NoticeService.SHORT_DELAY);
		assertFalse(shown(second));
		// The listener hears show when the notice is added, move when the first notice leaves, and
		// cancel on its own timeout.
		assertEquals("show move cancel", heard.toString());
	}

	@Test
	public void showingAgainRestartsTimeWithoutAddingTwice() {
		Notice first = Notice.makeNotice(activity, "first", Notice.LENGTH_SHORT);
		first.show();
		// The first notice is shown again at 1500 ms, which restarts its 2000 ms timer so that it
		// now ends at 3500 ms.
		idle(NoticeService.SHORT_DELAY - 500);
		first.show();
		Notice second = Notice.makeNotice(activity, "second", Notice.LENGTH_SHORT);
		second.show();
		// At 2500 ms the first notice is still shown, and the second sits one slot down rather
		// than two, so the repeated show did not add the first notice twice.
		idle(1000);
		assertTrue(shown(first));
		assertEquals(height, y(second));
	}

	@Test
	public void showImmediatelyGoesOnTopAndPushesOthersDown() {
		Notice first = Notice.makeNotice(activity, "first", Notice.LENGTH_SHORT);
		Notice second = Notice.makeNotice(activity, "second", Notice.LENGTH_SHORT);
		first.show();
		second.showImmediately();
		idle(0);
		// The later notice takes slot 0 and pushes the earlier one down to height.
		assertEquals(0, y(second));
		assertEquals(height, y(first));
	}

	@Test
	public void cancelAndCancelAllTakeNoticesAway() {
		Notice infinite = Notice.makeNotice(activity, "infinite", Notice.LENGTH_INFINITE);
		Notice other = Notice.makeNotice(activity, "other", Notice.LENGTH_INFINITE);
		Notice last = Notice.makeNotice(activity, "last", Notice.LENGTH_LONG);
		infinite.show();
		other.show();
		last.show();
		idle(0);
		other.cancel();
		idle(0);
		assertFalse(shown(other));
		// Cancelling the middle notice lifts the last one from 2 times height to height.
		assertEquals(height, y(last));

		// After 60 s the long notice has expired, but the infinite one stays.
		idle(60000);
		assertTrue(shown(infinite));
		other.show();
		last.show();
		// cancelAll, called through any one notice, removes every notice, including those just
		// shown again.
		infinite.cancelAll();
		idle(0);
		assertFalse(shown(infinite) || shown(other) || shown(last));
	}

	@Test
	public void noticesShowTheirText() {
		Notice twoLines = Notice.makeNotice(activity, "main", "minor", Notice.LENGTH_SHORT);
		// The minor text can also be set from a string resource id.
		twoLines.setMinorText(com.android.internal.R.string.login_cancel_button);
		TextView minor = twoLines.mNextView.findViewById(com.android.internal.R.id.id_msg_minor);
		TextView main = twoLines.mNextView.findViewById(com.android.internal.R.id.id_msg_main);
		assertEquals("main", main.getText().toString());
		assertEquals("Cancel", minor.getText().toString());

		// A custom layout and text view id make the main text land in that view.
		Notice own = Notice.makeNotice(activity, "own", Notice.LENGTH_SHORT,
				com.android.internal.R.layout.login_cancel, com.android.internal.R.id.login_cancel_message);
		own.show();
		idle(0);
		TextView ownText = own.mNextView.findViewById(com.android.internal.R.id.login_cancel_message);
		assertEquals("own", ownText.getText().toString());
		assertTrue(shown(own));

		Notice oneLine = Notice.makeNotice(activity, "single", Notice.LENGTH_SHORT);
		// Only the main text is checked for a one-line notice after a minor text is set.
		oneLine.setMinorText("ignored");
		TextView single = oneLine.mNextView.findViewById(com.android.internal.R.id.id_msg_main);
		assertEquals("single", single.getText().toString());
	}
}
