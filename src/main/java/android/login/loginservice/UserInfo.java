/*
 * Carries a user id and a user status string across processes as a Parcelable. writeToParcel
 * writes the id and then the status, and the Parcel constructor reads them back in that same
 * order. Both methods must change together when a field is added, or the values shift between
 * fields.
 */
package android.login.loginservice;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
	private String m_userid;
	private String m_userstatus;

	/* must define CREATOR, or else initialize error */
	public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}

		public UserInfo createFromParcel(Parcel source) {
			return new UserInfo(source);
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(m_userid);
		dest.writeString(m_userstatus);
	}

	public UserInfo(Parcel source) {
		m_userid = source.readString();
		m_userstatus = source.readString();
	}

	public UserInfo() {

	}

	public UserInfo(String userid, String userstatus) {
		m_userid = userid;
		m_userstatus = userstatus;
	}

	public void setUserId(String userid) {
		m_userid = userid;
	}

	public String getUserId() {
		return m_userid;
	}

	public void setUserStatus(String userstatus) {
		m_userstatus = userstatus;
	}

	public String getUserStatus() {
		return m_userstatus;
	}
}
