/*
 * Runs a UIOperation's run() on a background thread and shows an indeterminate, cancelable
 * progress dialog only if the work outlasts a delay. A Timer posts MSG_START_PROGRESS after
 * _progressStartDelay ms, the worker posts MSG_DONE when run() ends, and cancelling the dialog
 * interrupts the worker and posts MSG_CANCEL. All three messages pass through one Handler, so the
 * dialog and listener callbacks run on the thread that called start(). Title, message and delay
 * are read once, inside start().
 */
package com.privoza.droidfilemanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class UIOperationRunner {
	/**
	 * Message codes for the per-run Handler; each picks one branch of handleMessage.
	 */
	protected static final int MSG_START_PROGRESS=1000;
	protected static final int MSG_DONE=1001;
	protected static final int MSG_CANCEL=1002;
	private Context _context;
	UIOperation _listener;
		
	public UIOperationRunner(Context ctx,UIOperation listener){
		_context = ctx;
		_listener = listener;
	}

	/**
	 * Delay in milliseconds before the dialog appears; MSG_DONE cancels the timer, so work that
	 * ends sooner usually never shows a dialog.
	 */
	private long _progressStartDelay = 1000;
	public long getProgressStartDelay() {
		return _progressStartDelay;
	}

	public void setProgressStartDelay(long progressStartDelay) {
		this._progressStartDelay = progressStartDelay;
	}

	private CharSequence _progressMessage = "Please wait....";
	public CharSequence getProgressMessage() {
		return _progressMessage;
	}

	public void setProgressMessage(CharSequence progressMessage) {
		this._progressMessage = progressMessage;
	}
	
	private CharSequence _progressTitle = "Long operation";
	public CharSequence getProgressTitle() {
		return _progressTitle;
	}

	public void setProgressTitle(CharSequence progressTitle) {
		this._progressTitle = progressTitle;
	}

	/**
	 * Each call builds its own dialog, timer, handler and thread, so runs share only the listener
	 * and the settings.
	 */
	public void start(){
		final ProgressDialog dialog = new ProgressDialog(_context);
		dialog.setMessage(_progressMessage);
		dialog.setTitle(_progressTitle);
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		final Timer timer = new Timer();
		// Set once the dialog is cancelled, so the run's MSG_DONE no longer reports done.
		final boolean[] cancelled = new boolean[1];
		// A Handler made without a Looper binds to the calling thread's Looper, so start() must be
		// called on a thread that has one, such as the UI thread.
		final Handler notifier = new Handler(){
			public void handleMessage(Message msg) {
				switch(msg.what){
				case MSG_START_PROGRESS:
					dialog.show();
					break;
				case MSG_DONE:
					if(timer!=null)
						timer.cancel();
					if(!cancelled[0])
						_listener.onOperationDone();
					dialog.dismiss();
					break;
				case MSG_CANCEL:
					_listener.onOperationCancel();
					break;
				}
			}
		};
		final Thread loader = new Thread(new Runnable(){
			@Override
			public void run() {
				// Catching Throwable keeps the MSG_DONE below reachable, so the dialog is
				// dismissed and onOperationDone still fires even when the operation fails.
				try{
					_listener.run();
				}catch(Throwable t){
					Log.e("LongOperation","Error while running operation",t);
				}
				Message msg = new Message();
				msg.what=MSG_DONE;
				notifier.sendMessage(msg);
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				// Interrupting only asks the operation to stop. The loader still posts MSG_DONE
				// when run() returns, which then skips onOperationDone.
				cancelled[0] = true;
				if(loader.isAlive())
					loader.interrupt();
				if(timer!=null)
					timer.cancel();
				Message msg = new Message();
				msg.what=MSG_CANCEL;
				notifier.sendMessage(msg);
			}
		});
		// Example: with the default 1000 ms, an operation that finishes in 300 ms cancels this
		// task before it fires.
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				Message msg = new Message();
				msg.what=MSG_START_PROGRESS;
				notifier.sendMessage(msg);
			}
		}, _progressStartDelay);
		loader.start();
	}
}
