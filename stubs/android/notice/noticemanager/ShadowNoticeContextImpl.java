package android.notice.noticemanager;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Stand-in for the system image's registration of the "notice" service: under Robolectric,
 * getSystemService("notice") answers a NoticeManager over the one NoticeService, renewed with
 * each test's application. Named in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowNoticeContextImpl extends ShadowContextImpl {
	private static Application sApplication;
	private static NoticeManager sNoticeManager;

	@Override
	@Implementation
	protected Object getSystemService(String name) {
		if (!"notice".equals(name)) {
			return super.getSystemService(name);
		}
		Application application = RuntimeEnvironment.getApplication();
		if (sApplication != application) {
			sApplication = application;
			sNoticeManager = new NoticeManager(new NoticeService());
		}
		return sNoticeManager;
	}
}
