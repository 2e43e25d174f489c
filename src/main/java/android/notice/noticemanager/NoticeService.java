/*
 * Keeps the ordered list of live notices and tells each caller, through its callback, which slot
 * it holds. enqueue and showImmediately both go through add, which inserts a record, reports its
 * index with show, and starts or restarts that record's timer on mHandler. When a timer fires, or
 * cancel finds the record, remove takes it out, calls cancel on its callback and renumbers every
 * record below it through moveFrom. All list changes hold the service's lock, so timer callbacks
 * and binder calls never interleave.
 */
package android.notice.noticemanager;

import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

/**
 * 系统的Notice队列。每个Notice占一个位置(0为顶部),显示在它之上的Notice之下,
 * 时间到了或被取消时离开,它下面的Notice随之上移。
 * 超时在创建本服务的线程的Looper上处理。
 */
public class NoticeService extends INoticeManager.Stub {
	private static final String TAG = "NoticeService";
	/**
	 * Delays in milliseconds: LENGTH_LONG maps to 3500, and any other finite duration maps to
	 * 2000.
	 */
	static final int SHORT_DELAY = 2000;
	static final int LONG_DELAY = 3500;

	/** 当前显示的Notice,下标即为其位置 */
	private final ArrayList<NoticeRecord> mNotices = new ArrayList<NoticeRecord>();
	private final Handler mHandler = new Handler();

	/**
	 * The record is both the list entry and the Runnable that is posted, so removeCallbacks(r)
	 * cancels exactly this notice's timer.
	 */
	private final class NoticeRecord implements Runnable {
		final String pkg;
		final INoticeCallBack callback;
		final int id;

		NoticeRecord(String pkg, INoticeCallBack callback, int id) {
			this.pkg = pkg;
			this.callback = callback;
			this.id = id;
		}

		/** 时间到了 */
		public void run() {
			// If a cancel already took the record out, indexOf gives -1 and remove returns without
			// calling back.
			remove(this);
		}
	}

	public void enqueue(String pkg, INoticeCallBack callback, int duration, int id) {
		add(pkg, callback, duration, id, false);
	}

	public void showImmediately(String pkg, INoticeCallBack callback, int duration, int id) {
		add(pkg, callback, duration, id, true);
	}

	public synchronized void cancel(String pkg, INoticeCallBack callback, int id) {
		NoticeRecord r = find(pkg, callback, id);
		if (r != null) {
			remove(r);
		}
	}

	public synchronized void cancellAll() {
		// No move calls are needed here, since the list is emptied right after.
		for (NoticeRecord r : mNotices) {
			mHandler.removeCallbacks(r);
			cancelCallback(r);
		}
		mNotices.clear();
	}

	/**
	 * 新的Notice放在底部(top为true时放在顶部,其余的下移);已在队列中的Notice只重新计时。
	 */
	private synchronized void add(String pkg, INoticeCallBack callback, int duration, int id, boolean top) {
		// The same id, package and binder count as the same notice, so only its timer restarts;
		// showImmediately on an existing notice does not lift it to the top.
		NoticeRecord r = find(pkg, callback, id);
		if (r == null) {
			r = new NoticeRecord(pkg, callback, id);
			int index = top ? 0 : mNotices.size();
			mNotices.add(index, r);
			try {
				// With two notices already listed, enqueue reports index 2 and showImmediately
				// reports index 0.
				callback.show(index);
			} catch (RemoteException e) {
				Log.w(TAG, "show failed for " + pkg, e);
			}
			if (top) {
				// Inserting at 0 shifted every older record down by one, so the old top is now
				// told move(1), the next move(2), and so on.
				moveFrom(1);
			}
		}
		// Clearing any pending timer first means a repeated show restarts the countdown instead of
		// adding a second one.
		mHandler.removeCallbacks(r);
		// A LENGTH_INFINITE notice gets no timer and leaves only through cancel or cancellAll.
		if (duration != Notice.LENGTH_INFINITE) {
			mHandler.postDelayed(r, duration == Notice.LENGTH_LONG ? LONG_DELAY : SHORT_DELAY);
		}
	}

	private synchronized void remove(NoticeRecord r) {
		int index = mNotices.indexOf(r);
		if (index < 0) {
			return;
		}
		mNotices.remove(index);
		mHandler.removeCallbacks(r);
		cancelCallback(r);
		// Removing B from [A, B, C] leaves C at index 1, so moveFrom(1) sends move(1) to C alone.
		moveFrom(index);
	}

	private void cancelCallback(NoticeRecord r) {
		try {
			r.callback.cancel();
		} catch (RemoteException e) {
			Log.w(TAG, "cancel failed for " + r.pkg, e);
		}
	}

	/** 从start开始的每个Notice移到它现在的位置 */
	private void moveFrom(int start) {
		for (int i = start; i < mNotices.size(); i++) {
			try {
				mNotices.get(i).callback.move(i);
			} catch (RemoteException e) {
				Log.w(TAG, "move failed for " + mNotices.get(i).pkg, e);
			}
		}
	}

	private NoticeRecord find(String pkg, INoticeCallBack callback, int id) {
		for (NoticeRecord r : mNotices) {
			// A different callback with the same id and package counts as a separate notice.
			if (r.id == id && r.pkg.equals(pkg) && r.callback.asBinder() == callback.asBinder()) {
				return r;
			}
		}
		return null;
	}
}
