package android.notice.noticemanager;

import android.notice.noticemanager.INoticeCallBack;

/** The system's notice queue. */
interface INoticeManager {
    void enqueue(String pkg, INoticeCallBack callback, int duration, int id);
    void showImmediately(String pkg, INoticeCallBack callback, int duration, int id);
    void cancel(String pkg, INoticeCallBack callback, int id);
    void cancellAll();
}
