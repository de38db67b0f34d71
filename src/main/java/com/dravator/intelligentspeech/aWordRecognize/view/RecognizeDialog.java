/*
 * Runs a press-and-hold voice input dialog on top of a Recognizer. Touching down checks the
 * RECORD_AUDIO grant, moves to STATE_RECORDING and starts the recognizer. Dragging above a
 * boundary row switches to STATE_CANCEL, and dragging back below it returns to recording. Lifting
 * the finger either stops the recognizer or pauses it and shows an idle or error view. Each change
 * goes through setCurrentState and then handleState, which only calls abstract view hooks. The
 * recognizer comes from a RecognizerFactory, a DefaultRecognizerFactory when none is set, and gets
 * this dialog as its callback.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeSimpleCallback;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Recognize dialog.
 */
public abstract class RecognizeDialog extends Dialog implements View.OnTouchListener, RecognizeSimpleCallback {
	/**
	 * 默认状态
	 */
	public static final int STATE_IDLE = 0x00;
	/**
	 * 录音状态
	 */
	public static final int STATE_RECORDING = 0x01;
	/**
	 * 录音取消状态
	 */
	public static final int STATE_CANCEL = 0x02;
	/**
	 * 录音出错状态
	 */
	public static final int STATE_ERROR = 0x03;
	/**
	 * Error types are passed to handleState beside the state; their values 0x10 to 0x12 lie apart
	 * from the state values 0x00 to 0x03.
	 */
	public static final int ERROR_NETWORK = 0x10;
	/**
	 * 权限错误
	 */
	public static final int ERROR_PERMISSION = 0x11;
	/**
	 * 识别错误
	 */
	public static final int ERROR_RECOGNIZE = 0x12;
	protected ResultListener resultListener;
	protected RxPermissions permissionHelper;
	protected Recognizer<RecognizeInfo> recognizer;
	protected RecognizerFactory recognizerProvider;
	protected int currentState = STATE_IDLE;
	protected int previousState = STATE_IDLE;
	protected int errorState = ERROR_RECOGNIZE;
	/**
	 * Raw screen Y from computeBoundaryY, taken at each ACTION_DOWN; a move with a smaller rawY
	 * counts as cancel.
	 */
	protected int touchBoundaryY;
	protected long lastPressTime = 0;
	protected boolean recordPermitted;
	protected Activity activity;
	protected Animation windowAnimation;
	/**
	 * Last state dispatched during the current gesture, so that ACTION_MOVE only redraws when the
	 * finger crosses the boundary.
	 */
	int pendingState = STATE_IDLE;

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 * initRecognizer(false) only starts the asynchronous permission request. setupWindow sets the
	 * content view before initViews. The abstract hooks run from this super constructor, before a
	 * subclass's own field initializers have run.
	 */
	public RecognizeDialog(@NonNull Context context, int theme) {
		super(context, theme);
		activity = (Activity)context;
		initRecognizer(false);
		setupWindow();
		initViews();
		initData();
	}

	/**
	 * Reads the current RECORD_AUDIO grant without prompting; when it is missing, switches to
	 * STATE_ERROR and shows the permission error before returning false.
	 */
	private boolean checkRecordPermission() {
		if (permissionHelper == null) {
			permissionHelper = new RxPermissions(activity);
		}
		recordPermitted = permissionHelper.isGranted(Manifest.permission.RECORD_AUDIO);
		if (!recordPermitted) {
			setCurrentState(STATE_ERROR);
			errorState = ERROR_PERMISSION;
			handleState(currentState, ERROR_PERMISSION);
		}
		return recordPermitted;
	}

	/**
	 * Reads the grant only, with no prompt and no state change, so show() can decide whether to
	 * build the recognizer at once.
	 */
	private boolean requestRecordPermission() {
		if (permissionHelper == null) {
			permissionHelper = new RxPermissions(activity);
		}
		recordPermitted = permissionHelper.isGranted(Manifest.permission.RECORD_AUDIO);
		return recordPermitted;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected());
	}

	/**
	 * The error type 3 matches neither ERROR_NETWORK nor ERROR_PERMISSION, so a STATE_ERROR
	 * dispatched here shows the recognition error.
	 */
	protected void dispatchState(int state) {
		handleState(state, 3);
	}

	/**
	 * errorType is only read for STATE_ERROR, and an unknown state falls through to the idle view.
	 */
	protected void handleState(int state, int errorType) {
		switch (state) {
			case STATE_RECORDING:
				showRecordingView();
				startRecognizing();
				break;
			case STATE_CANCEL:
				showCancelView();
				refreshView();
				break;
			case STATE_ERROR:
				resetViews();
				if (errorType == ERROR_NETWORK) {
					showNetworkError();
					refreshView();
				} else if (errorType == ERROR_PERMISSION) {
					showPermissionError();
					refreshView();
				} else {
					showRecognizeError();
					refreshView();
				}
				break;
			case STATE_IDLE:
			default:
				showIdleView();
				refreshView();
				break;
		}
	}

	public ResultListener getResultListener() {
		return resultListener;
	}

	/**
	 * 获取识别器工厂
	 */
	public RecognizerFactory getRecognizerProvider() {
		return recognizerProvider;
	}

	protected void setupWindow() {
		Window sample = getWindow();
		sample.setGravity(Gravity.BOTTOM);
		sample.setWindowAnimations(R.style.dialog_anim);
		sample.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lay = sample.getAttributes();
		lay.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		sample.setAttributes(lay);
		sample.setContentView(getLayoutId());
	}

	/**
	 * With resetDialog true the recognizer is built at once, so callers must already hold
	 * RECORD_AUDIO. With false, RxPermissions shows the request, and onNext rebuilds the
	 * recognizer only when the permission is granted, releasing the old one first.
	 */
	@SuppressLint("CheckResult")
	protected void initRecognizer(boolean resetDialog) {
		if (resetDialog) {
			if (recognizerProvider == null) {
				recognizerProvider = new DefaultRecognizerFactory();
			}
			recognizer = recognizerProvider.createRecognizer(activity);
			if (recognizer != null) {
				recognizer.setCallback(this);
			}
		} else {
			if (permissionHelper == null) {
				permissionHelper = new RxPermissions(activity);
			}
			permissionHelper.request(Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(Boolean permitted) {
					if (permitted) {
						recordPermitted = true;
						if (recognizerProvider == null) {
							recognizerProvider = new DefaultRecognizerFactory();
						}
						releaseRecognizer();
						recognizer = recognizerProvider.createRecognizer(activity);
						if (recognizer != null) {
							recognizer.setCallback(RecognizeDialog.this);
						}
					} else {
						recordPermitted = false;
					}
				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onComplete() {

				}
			});
		}
	}

	@Override
	public void onTaskFailed(RecognizeInfo recognizeInfo, int code) {
		if (!isNetworkAvailable(activity)) {
			setCurrentState(STATE_ERROR);
			errorState = ERROR_NETWORK;
			handleState(currentState, ERROR_NETWORK);
		} else {
			setCurrentState(STATE_ERROR);
			errorState = ERROR_RECOGNIZE;
			handleState(currentState, ERROR_RECOGNIZE);
		}
	}

	public void dismissDialog() {
		dismiss();
	}

	public void releaseRecognizer() {
		if (recognizer != null) {
			recognizer.release();
		}
	}

	/**
	 * Returning true for down, move, up and cancel keeps this view receiving the whole gesture;
	 * other actions return false.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (!checkRecordPermission()) {
					return true;
				}
				touchBoundaryY = computeBoundaryY();
				// IDLE is dispatched first to reset the views before the recording view is shown.
				dispatchState(STATE_IDLE);
				lastPressTime = System.currentTimeMillis();
				setCurrentState(STATE_RECORDING);
				pendingState = STATE_RECORDING;
				dispatchState(currentState);
				if (recognizer != null) {
					recognizer.start();
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				// rawY grows downward, so a finger above the boundary row has a smaller value and
				// means cancel.
				if (event.getRawY() < touchBoundaryY) {
					setCurrentState(STATE_CANCEL);
				} else {
					setCurrentState(STATE_RECORDING);
				}
				if (pendingState != currentState) {
					dispatchState(currentState);
					pendingState = currentState;
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				long release = System.currentTimeMillis();
				// Network and permission are checked before the press length, so either error wins
				// over a short or cancelled press.
				if (!isNetworkAvailable(activity)) {
					if (recognizer != null) {
						recognizer.pause();
					}
					setCurrentState(STATE_ERROR);
					errorState = ERROR_NETWORK;
					handleState(currentState, ERROR_NETWORK);
					return true;
				}
				if (!recordPermitted) {
					if (recognizer != null) {
						recognizer.pause();
					}
					setCurrentState(STATE_ERROR);
					errorState = ERROR_PERMISSION;
					handleState(currentState, ERROR_PERMISSION);
					return true;
				}
				// Example: press at 5000 ms and release at 5600 ms gives 600 < 1000, so a cancel
				// returns to idle and a recording shows the recognition error. Release at 6200 ms
				// while recording calls stop(); every other path calls pause().
				if (release - lastPressTime < 1000) {
					if (currentState == STATE_CANCEL) {
						if (recognizer != null) {
							recognizer.pause();
						}
						setCurrentState(STATE_IDLE);
						dispatchState(currentState);
					} else {
						if (recognizer != null) {
							recognizer.pause();
						}
						setCurrentState(STATE_ERROR);
						errorState = ERROR_RECOGNIZE;
						handleState(currentState, ERROR_RECOGNIZE);
					}
				} else {
					if (currentState == STATE_CANCEL) {
						if (recognizer != null) {
							recognizer.pause();
						}
						setCurrentState(STATE_IDLE);
						dispatchState(currentState);
					} else {
						if (recognizer != null) {
							recognizer.stop();
						}
					}
				}
				return true;
		}
		return false;
	}

	public void setResultListener(ResultListener resultListener) {
		this.resultListener = resultListener;
	}

	/**
	 * Setting a factory asks for the permission again and rebuilds the recognizer from it once the
	 * permission is granted.
	 */
	public void setRecognizerProvider(RecognizerFactory recognizerProvider) {
		this.recognizerProvider = recognizerProvider;
		initRecognizer(false);
	}

	protected void setCurrentState(int state) {
		this.previousState = this.currentState;
		this.currentState = state;
	}

	/**
	 * The recognizer can still be null if the permission was refused at construction; it is built
	 * here only if the permission is granted by now.
	 */
	@Override
	public void show() {
		if (recognizer == null) {
			if (requestRecordPermission()) {
				initRecognizer(true);
			}
		}
		setCurrentState(STATE_IDLE);
		dispatchState(STATE_IDLE);
		super.show();
	}

	abstract void showCancelView();

	abstract void showRecognizeError();

	abstract void showNetworkError();

	abstract void showPermissionError();

	abstract void resetViews();

	abstract void refreshView();

	abstract void showRecordingView();

	abstract void startRecognizing();

	abstract int computeBoundaryY();

	abstract void showIdleView();

	abstract void initViews();

	abstract int getLayoutId();

	abstract void initData();

	public interface ResultListener {
		void onResult(String result);
	}
}
