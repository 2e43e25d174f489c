package android.login.loginservice;

parcelable UserInfo;
