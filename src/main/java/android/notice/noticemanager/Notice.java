/*
 * Builds a small view and asks the "notice" system service to display it as a system-alert window
 * fixed to the top of the screen. The view holds one or two text lines, or comes from a layout the
 * caller supplies. makeNotice inflates the view and records the ids of its text views, and the
 * setters then edit that view. show or showImmediately hand the view to the inner Builder and send
 * the package name, a binder callback, the duration and a random id to NoticeManager. The service
 * then calls show, move or cancel on the callback with a slot index; Builder converts the index
 * into a y offset and posts the window change to a Handler.
 */
package android.notice.noticemanager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Random;

/**
 * Notice对象可以在屏幕的顶部显示一条很短的信息.可以让Notice在后台运行并在自己的页面显示.
 * 消息既可以是一个简单的文本,也可以是自定义的view.查看{@link #LENGTH_SHORT}和{@link #LENGTH_LONG}来获取更多关于
 * 消息显示时长.Notice对象通常是用{@link #makeNotice(Context, CharSequence, int)}来生成的,这个方法来构造,然后可以配置好相应属性,
 * 如文字和背景.一旦好了,这个对象可以显示在屏幕上.{@link #setDuration(int)}可以改变显示时长.如果你想要在显示时候,改变文字,
 * 可以用一些方法,如{@link #setMinorText(CharSequence)}和{@link #setMinorText(int)},和其他一些修改影响内建视图。
 * 你也可以创建你自己定义的view,来作为一个对象.使用{@link #makeNotice(Context, CharSequence, int, int, int)}来创建
 * 一个对象。这样可以获取到{@link LayoutInflater}实例,然后可以生成你想要的任何视图.
 */
public class Notice {
	/**
	 * 显示时长.
	 */
	public static final int LENGTH_SHORT = 0;
	/**
	 * LENGTH_LONG and LENGTH_INFINITE are passed on unchanged to the service, which decides how
	 * long each one lasts.
	 */
	public static final int LENGTH_LONG = 1;
	public static final int LENGTH_INFINITE = -1;
	
	/**
	 * Notice 的View对象。
	 * 这里的View可以是自定义的，也可以是makeNotice生成的。
	 * {@link #makeNotice}这个函数会将mNextView变为包含文本的view对象。
	 */
	View mNextView;
	/**
	 * id_msg_main,id_msg_minor分别对应于Notice可以显示的两个TextView的id
	 * mNextView是包含TextView的View,可以通过id_msg_main或id_msg_minor查询TextView
	 */
	int id_msg_main;
	/**
	 * Stays 0 unless the two-line makeNotice sets it. The minor-text setters do nothing when no
	 * view is found for this id.
	 */
	int id_msg_minor;
	
	/**
	 * Only stored and forwarded to the service; this class does no timing of its own.
	 */
	int duration;
	/** 变量和NoticeManager关联,管理Notice*/
	private NoticeManager nMgr;
	/** 每个Notice应该有一个id */
	int id;
	/**变量对应Notice的上下文*/
	final Context mContext;
	/**Notice的回调,当需要显示消息,取消消息和移动已经显示的消息时,由NoticeService进行调用*/
	final NoticeCallBack callback; 
	/**
	 * Builder owns the on-screen window, and callback holds the same Builder, which is how calls
	 * from the service reach it.
	 */
	final Builder builder;
	
	private Notice(Context context) {
		//获取Context对应的NoticeManager
		nMgr = (NoticeManager) context.getSystemService("notice");
		mContext = context;
		// Notice callback 对象，需要和回调中的Notice对象连接
        callback = new NoticeCallBack(mContext);
        // Builder creates its Handler on the current thread's Looper, so a Notice must be created
        // on a looper thread such as the main thread.
        builder = new Builder(context);
        callback.builder = builder;
        // Fixed for the life of this object, so cancel sends the service the same id that show
        // used.
        id = new Random().nextInt();
	}
	
	/**
	 * 显示向Notice的view对象。
	 * 这方法会在所有已经显示的消息之下显示Notice对象，直到时间超时。
	 */
	public void show() {
		// The view is handed to builder only here, so the window shows whichever view was set at
		// the most recent show call.
		if (mNextView != null) {
			String pkg = mContext.getPackageName();
			builder.mNextView = mNextView;
			nMgr.show(pkg, callback, duration, id); //pkg表明Notice的调用方的包名
			
		}
	}
	
	/**
	 * 立即显示向Notice的view对象。
	 * 这方法会在所有已经显示的消息之上显示Notice对象，直到时间超时。
	 */
	public void showImmediately() {
		if (mNextView != null) {
			String pkg = mContext.getPackageName();
			builder.mNextView = mNextView;
			nMgr.showImmediately(pkg, callback, duration, id); //pkg表明Notice的调用方的包名
			
		}
	}
	
	/**
     * 如果消息正在显示,则取消此对象。
     *
     * 大多数应用程序不需要用此方法。
     */
	public void cancel() {
		// Works even if show was never called; the service receives the same package, callback and
		// id and can match them against its queue.
		nMgr.cancel(mContext.getPackageName(), callback, id);
	}
	
	
	
	/**
     * 取消所有的Notice对象，包括已经显示的，和还在计时列表中的Notice
     */
	public void cancelAll() {
		nMgr.cancelAll();
	}
	
	
	/**
	 * 设置显示时间
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	/**
     * 返回时长(时间类型由{@link #setDuration}提供)
     */
	public int getDuration() {
		return duration;
	}
	
	/**
	 * @see #makeNotice(Context, CharSequence, int, int, int)
	 * 使用Notice默认的布局。
	 */
	public static Notice makeNotice(Context context, CharSequence text, int duration) {
		Notice result = new Notice(context);
		
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(com.android.internal.R.layout.notice_single, null);
		
		// Only the main id is recorded, so id_msg_minor keeps its default 0 for this single-line
		// notice.
		result.id_msg_main = com.android.internal.R.id.id_msg_main;
		
		// The notice_single layout must contain a TextView with this id; otherwise tv is null and
		// setText throws.
		TextView tv = v.findViewById(result.id_msg_main);
		tv.setText(text);
		
		result.mNextView = v;
		result.duration = duration;
		
		return result;
	}
	
	/**
     * 生成一个Notice对象。
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param text The text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT},
     *          {@link #LENGTH_LONG} or {@link #LENGTH_INFINITE}
     */
	public static Notice makeNotice(Context context, CharSequence text, int duration, int viewGroupId, int msgViewId) {
		//创建一个Notice
		Notice result = new Notice(context);
		
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//inflate生成的view视图放到v中
		View v = inflate.inflate(viewGroupId, null);							
		
		//获取到TextView
		TextView tv = v.findViewById(msgViewId);
		// msgViewId must name a TextView inside the viewGroupId layout, or tv is null and this
		// call throws NullPointerException.
		tv.setText(text);																	
		
		// id_msg_minor is left at 0, so the minor-text setters find nothing to change in a custom
		// view unless a view with that id exists.
		result.id_msg_main = msgViewId;
		result.mNextView = v;
		result.duration = duration;
		
		return result;
	}
	
	/**
     * For every call of this method, a {@link Notice} can display two line's text.
     * @param context  The context to use.  Usually your {@link android.app.Application}
     *                 or {@link android.app.Activity} object.
     * @param textMain The main text to show.  Can be formatted text.
     * @param textMinor The minor text to show.  Can be formatted text.
     * @param duration How long to display the message.  Either {@link #LENGTH_SHORT} or
     *                 {@link #LENGTH_LONG}
     */
	public static Notice makeNotice(Context context, CharSequence textMain, CharSequence textMinor, int duration) {
		Notice result = new Notice(context);
		
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is the only factory that fills both ids, so it is the only kind of notice where
        // setMinorText and setMinorTextColor change the default layout.
        View v = inflate.inflate(com.android.internal.R.layout.notice_double, null);
        
        result.id_msg_main = com.android.internal.R.id.id_msg_main;
        TextView tv1 = v.findViewById(result.id_msg_main);
        tv1.setText(textMain);
        
        result.id_msg_minor = com.android.internal.R.id.id_msg_minor;
        TextView tv2 = v.findViewById(result.id_msg_minor);
        tv2.setText(textMinor);
        
        result.mNextView = v;
        result.duration = duration;
        
        return result;
	}
	
	
	/**
     * 输入Resource id，返回字符串，设置给main ResourceID。
     */
	public void setMainText(int resId) {
		setMainText(mContext.getText(resId));
	}
	
	
	/**
     * 设置main text为传入的CharSequence
     */
	public void setMainText(CharSequence s) {
		// Edits the inflated view in place. After show, this is the same View object the window
		// holds, so the change also reaches the notice on screen.
		if (mNextView != null) {
			TextView tv = mNextView.findViewById(id_msg_main);
			if (tv != null) {
				tv.setText(s);
			}
		}
	}
	
	/**
     * 输入Resource id，返回字符串，设置给minor ResourceID。
     */
	public void setMinorText(int resId) {
		setMinorText(mContext.getText(resId));
	}
	
	
	/**
     * 设置minor text为传入的CharSequence
     */
	public void setMinorText(CharSequence s) {
		if (mNextView != null) {
			TextView tv = mNextView.findViewById(id_msg_minor);
			if (tv != null) {
				tv.setText(s);
			}
		}
	}
	
	/**
     * 设置Text颜色，颜色值为参数
     */
	public void setTextColor(int color) {
		// Applies to both lines. Each lookup is skipped separately when its id finds no view, so a
		// single-line notice only recolours its main text.
		if (mNextView != null) {
			TextView tv1 = mNextView.findViewById(id_msg_main);
			if (tv1 != null) {
				tv1.setTextColor(color);
			}
		}
		if (mNextView != null) {
			TextView tv2 = mNextView.findViewById(id_msg_minor);
			if (tv2 != null) {
				tv2.setTextColor(color);
			}
		}
	}
	
	/**
     * 设置main Text颜色，颜色值为参数
     */
	public void setMainTextColor(int color) {
		if (mNextView != null) {
			TextView tv1 = mNextView.findViewById(id_msg_main);
			if (tv1 != null) {
				tv1.setTextColor(color);
			}
		}
	}
	
	
	/**
     * 设置minor Text颜色，颜色值为参数
     */
	public void setMinorTextColor(int color) {
		if (mNextView != null) {
			TextView tv2 = mNextView.findViewById(id_msg_minor);
			if (tv2 != null) {
				tv2.setTextColor(color);
			}
		}
	}
	
	/**
     * 设置Background
     */
	public void setBackgroundResource(int resid) {
		if (mNextView != null) {
			// Applies to the root view, which spans the window width because the params use
			// MATCH_PARENT.
			mNextView.setBackgroundResource(resid);
		}
	}
	
	/**
     * 设置Background
     */
	public void setBackgroundColor(int color) {
		if (mNextView != null) {
			mNextView.setBackgroundColor(color);
		}
	}
	
	
	/**
     * 设置Background
     */
	public void setBackground(Drawable background) {
		if (mNextView != null) {
			mNextView.setBackground(background);
		}
	}
	
	/*
	 * 	用于回调的类,利用AIDL的机制实现回调。
	 */
	private static class NoticeCallBack extends INoticeCallBack.Stub {
		Builder builder;
		
		NoticeCallBack(Context context) {}

		public void show(int index) {
			// When the call comes over binder it may run off the looper thread, so Builder only
			// records the position here and posts the real work.
			builder.show(index);
		}

		public void cancel() {
			builder.cancel();
		}

		public void move(int index) throws RemoteException {
			builder.move(index);
		}
	}
	
	/*
	 * 用于构造的类，是一个内部类，和上级Notice紧密联系。
	 */
	private class Builder {
		/**
		 * All addView, updateViewLayout and removeView calls are posted through this handler, so
		 * they run one after another on the thread that created the Notice.
		 */
		final Handler mHandler;
		WindowManager mWM;
		//用于管理这个Notice的外观
		View mView;
		/**
		 * Set by show or showImmediately. handleShow compares it with mView to tell a new view
		 * from one already on screen.
		 */
		View mNextView;                //待显示的view
		
		final Runnable mShow = new Runnable() {
			public void run() {
				
				handleShow();
			}
		};
		
		final Runnable mCancel = new Runnable() {
			public void run() {
				handleCancel();
				// After a cancel, mView and mNextView are both null, so a stray handleShow sees
				// them as equal and does nothing until show hands over a view again.
				mNextView = null;
			}
		};
		
		final Runnable mMove = new Runnable() {
			public void run() {
				
				handleMove();
			}
		};
		
		
		/**
		 * show and move share this one params object and overwrite y before each post, so if
		 * several posts are waiting, all of them use the latest index.
		 */
		private WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
		
		
		Builder(Context context) {
			mHandler = new Handler();
			//初始化mParams变量。
			mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			
			// The window takes no focus or touch events, so taps reach whatever is underneath, and
			// it keeps the screen on while it is shown.
			mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				            | WindowManager.LayoutParams.FLAG_FULLSCREEN
				            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			mParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP; //位于顶部，且居中。
			
			mParams.height = (int) context.getResources()
					.getDimension(com.android.internal.R.dimen.notice_item_height);
			mParams.format = PixelFormat.RGBA_8888;
			
			// As a system alert window type, adding this window requires the app to hold the
			// system alert window permission.
			mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			mParams.setTitle("Notice");
            mParams.windowAnimations = com.android.internal.R.style.Notice;
		}
		
		
		/* 被显示，参数为位于队列中的哪个位置，0代表当前需要显示的 */
		public void show(int index) {
			// The slot index times the item height gives the top offset, cast down to int. For
			// example, a height of 40.5 with index 3 gives y = 121.5, stored as 121; index 0 is
			// always at the very top.
			mParams.y = (int) (index * mContext.getResources().getDimension(com.android.internal.R.dimen.notice_item_height));
			Log.v("Notice", "height: " + mParams.height + ",y : " + mParams.y);
			mHandler.post(mShow);
		}
		
		/* 被取消 */
		public void cancel() {
			mHandler.post(mCancel);
		}
		
		/* 位置改变 */
		public void move(int index) {
			// Same offset as show, but handleMove updates the existing window in place instead of
			// adding it again.
			mParams.y = (int) (index * mContext.getResources().getDimension(com.android.internal.R.dimen.notice_item_height));
			mHandler.post(mMove);
		}
		
		/**
		 * 显示自定义视图或Notice生成视图对象。
		 */
		public void handleShow() {
			// Runs only when a different view has been handed over; calling show again with the
			// same view leaves the window as it is.
			if (mView != mNextView) {
				// 如果可以，先取消掉之前的View。
				handleCancel();
				//更新mView对象
				mView = mNextView;
				
				Context context = mView.getContext().getApplicationContext();  //获取上下文
				if (context == null) {
					context = mView.getContext();
				}
				mWM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); //获取Window服务
				
				//如果View之前有了父对象，则在WM中remove掉
				if (mView.getParent() != null) {
					// addView throws if the view is still attached, so any earlier attachment is
					// removed first.
					mWM.removeView(mView);
				}
				
				// 添加自定义view到WM中,这样在temp notice生效的时候可以显示
                mWM.addView(mView, mParams);
                
                // The listener is read from the outer Notice when this runs, so a listener set
                // after show still receives later events.
                if (listener != null) {
                	listener.onNoticeShow();
                }
			}
		}
		
		
		/**
         * Close the view if it's showing.
         */
		public void handleCancel() {
			// Does nothing unless the view is attached, so a second cancel, or a cancel before the
			// view is shown, fires no listener event.
			if (mView != null && mView.getParent() != null) {
				mWM.removeView(mView);
				// Clearing mView makes the next handleShow treat any view as new, even the same
				// one.
				mView = null;
				if (listener != null) {
                	listener.onNoticeCancel();
                }
			}
		}
		
		public void handleMove() {
			// Only an attached view is laid out again; otherwise the move is ignored, apart from
			// the y already stored in mParams.
			if (mView != null && mView.getParent() != null) {
				mWM.updateViewLayout(mView, mParams);    //需要重新布局
				if (listener != null) {
                	listener.onNoticeMove();
                }
			}
		}
	}
	
	/**
	 * Set on Notice and read by Builder's handlers; when it is null, no events are reported.
	 */
	private OnNoticeChangedListener listener;
	
	public void setOnNoticeChangedListener(OnNoticeChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * These methods are called from Builder's posted handlers, after the window manager has made
	 * the matching change.
	 */
	public interface OnNoticeChangedListener {
		void onNoticeShow();
		void onNoticeCancel();
		void onNoticeMove();
	}
	
}
