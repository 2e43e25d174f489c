/*
 * Forwards Notice requests to an INoticeManager service: queue a notice, show one at once, cancel
 * one or cancel all. Each notice is identified by package name, callback and id. A RemoteException
 * is only printed, so callers get no sign that a request failed.
 */
package android.notice.noticemanager;

import android.os.RemoteException;

public class NoticeManager {
	private final INoticeManager mService;
	
	public NoticeManager(INoticeManager service) {
		mService = service;
	}
	
	
	public void show(String pkg, INoticeCallBack callback, int duration, int id) {
		try {
			// show goes through the service's enqueue call, while showImmediately uses its own
			// separate service call.
			mService.enqueue(pkg, callback, duration, id);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void showImmediately(String pkg, INoticeCallBack callback, int duration, int id) {
		try {
			mService.showImmediately(pkg, callback, duration, id);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void cancel(String pkg, INoticeCallBack callback, int id) {
		try {
			mService.cancel(pkg, callback, id);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void cancelAll() {
		try {
			mService.cancellAll();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
