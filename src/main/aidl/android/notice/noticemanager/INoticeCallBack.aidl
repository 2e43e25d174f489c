package android.notice.noticemanager;

/** Called back by the notice service to show, cancel and move one notice. */
oneway interface INoticeCallBack {
    void show(int index);
    void cancel();
    void move(int index);
}
