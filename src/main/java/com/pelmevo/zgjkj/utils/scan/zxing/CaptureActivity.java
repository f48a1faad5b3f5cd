/*
 * Scans QR codes with ZXing, either live from the camera preview or from a picked gallery image,
 * and acts on the decoded text. onResume builds the CameraManager and viewfinder and opens the
 * camera once a preview surface exists: at once if hasSurface is set, otherwise from
 * surfaceCreated. initCamera then creates the CaptureHandler that later receives decode, request
 * and restart messages. Both scan paths save the image as a time-stamped PNG, fill a ScanRecord,
 * beep, show the wait dialog and pass the text to handleScanText, which routes it by scheme.
 * onPause stops the handler before closing the camera.
 */
package com.pelmevo.zgjkj.utils.scan.zxing;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.WebLoginConfirmActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.ImageUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.scan.ScanRecord;
import com.pelmevo.zgjkj.utils.scan.TimeUtils;
import com.pelmevo.zgjkj.utils.scan.WaitDialog;
import com.pelmevo.zgjkj.utils.scan.zxing.camera.CameraManager;
import com.pelmevo.zgjkj.utils.scan.zxing.result.ResultDispatcher;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * 扫二维码Activity类
 */
@SuppressLint("NewApi")
public final class CaptureActivity extends BActivity implements
		SurfaceHolder.Callback {

	/**
	 * Null while paused or before the camera opens; request callbacks and queueDecodeResult check
	 * it before posting messages.
	 */
	private CaptureHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume opens the
	 * camera at once or waits for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * Decode settings filled from a SCAN intent in onResume and passed to the CaptureHandler when
	 * initCamera creates it.
	 */
	private Collection<BarcodeFormat> decodeFormats;
	private Map<DecodeHintType, ?> decodeHints;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;
	private AmbientLightManager ambientLightManager;
	private CameraManager cameraManager;
	private WaitDialog waitDialog;
	private TextView lightingButton;
	private TextView picButton;
	/**
	 * Image decoded from a gallery pick; decodeUri sets it, and onActivityResult saves it and
	 * draws it on the viewfinder.
	 */
	private Bitmap scanBitmap;
	private File tempFile = null;
	/**
	 * Set when the link is handed to WebLoginConfirmActivity, so that onStop finishes this screen
	 * once it is hidden.
	 */
	private boolean finishOnStop = false;
	private View resultView;
	
	/**
	 * Holds a result while no handler exists; queueDecodeResult posts it once a handler is there
	 * and then clears it.
	 */
	private Result lastResult;

	ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null whenever the camera is not running, so callers must check before posting.
	 */
	public Handler getHandler() {
		return handler;
	}

	CameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		initViews();
		initListeners();
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		ambientLightManager = new AmbientLightManager(this);
		// With readAgain false, the defaults from the preferences XML are applied only on the
		// first run. This happens before BeepManager reads preferences in onResume.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
	}

	private void initListeners() {
		picButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Makes sure a placeholder file exists on external storage before the picker
				// opens. If createNewFile returns false the picker is not opened. An IOException,
				// by contrast, is ignored and the picker still opens.
				tempFile = new File(Environment.getExternalStorageDirectory() + "/eap/scan.png");
				if (!tempFile.exists())
				{
					try
					{
						if (tempFile.createNewFile())
						{
							Toast.makeText(CaptureActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
						}
						else
						{
							Toast.makeText(CaptureActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					catch (IOException e)
					{
					}
				}
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		    	// Request code 2 matches the gallery branch in onActivityResult.
		    	startActivityForResult(intent, 2);
		    }
		});
		// Despite its id, this button finishes the activity; the torch is switched with the volume
		// keys in onKeyDown.
		lightingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	private void initViews() {
		lightingButton = (TextView) findViewById(R.id.btn_capture_lighting);
		picButton = (TextView) findViewById(R.id.btn_capture_pic);
		
		// One dialog is reused for every scan; its views are built on the first show.
		waitDialog = new WaitDialog(this);
	}

	
	@Override
	public void onResume() {
		super.onResume();

		// Rebuilt on every resume, because onPause closes its driver.
		cameraManager = new CameraManager(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);
		
		resultView = findViewById(R.id.result_view);
		
		// Posted so it runs after layout, when the framing rect is known. The picture button is
		// placed just below that rect, 48 dp tall and centred. An exception skips the step that
		// makes it visible.
		viewfinderView.post(new Runnable() {
			@Override
			public void run() {
				try
				{
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DeviceInfo.dpToPx(CaptureActivity.this, 48.0F));
					layoutParams.topMargin = viewfinderView.getFramingRect().bottom;
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					picButton.setGravity(Gravity.CENTER_VERTICAL);
					picButton.setLayoutParams(layoutParams);
					picButton.setVisibility(View.VISIBLE);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
		// Cleared so that initCamera creates a new CaptureHandler for this resume.
		handler = null;
		
		showViewfinder();

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface is still alive the camera opens now; otherwise surfaceCreated opens it
		// when the holder is ready.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
		}

		beepManager.updatePrefs();
		ambientLightManager.start(cameraManager);
		inactivityTimer.onResume();

		Intent intent = getIntent();

		decodeFormats = null;
		characterSet = null;

		if (intent != null) {

			String action = intent.getAction();
			String dataString = intent.getDataString();

			// A ZXing SCAN intent can narrow the formats and hints. It sets a manual framing size
			// only when both width and height are positive. It picks a camera only when the id is
			// 0 or more, since the default -1 is ignored.
			if ("com.google.zxing.client.android.SCAN".equals(action)) {
				decodeFormats = DecodeFormatManager.parseDecodeFormats(intent);
				decodeHints = DecodeHintManager.parseDecodeHints(intent);
				if (intent.hasExtra("SCAN_WIDTH")
						&& intent.hasExtra("SCAN_HEIGHT")) {
					int width = intent.getIntExtra("SCAN_WIDTH", 0);
					int height = intent.getIntExtra("SCAN_HEIGHT", 0);
					if (width > 0 && height > 0) {
						cameraManager.setManualFramingRect(width, height);
					}
				}
				if (intent.hasExtra("SCAN_CAMERA_ID")) {
					int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
					if (cameraId >= 0) {
						cameraManager.setManualCameraId(cameraId);
					}
				}
				intent.getStringExtra("PROMPT_MESSAGE");
			} else if (dataString != null
					&& dataString.contains("http://www.google")
					&& dataString.contains("/m/products/scan")) {
				// A product-scan URL limits decoding to the product barcode formats.
				decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;
			}
			characterSet = intent.getStringExtra("CHARACTER_SET");
		}
	}

	@Override
	public void onPause() {
		// The handler is stopped and cleared first, then the timers and camera; with it null, late
		// network callbacks drop their messages.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.stop();
		cameraManager.closeDriver();
		// If no surface was ever created, the callback is still registered and is removed here so
		// it does not fire after pause.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		
		super.onPause();
	}

	@Override
	public void onDestroy() {
		inactivityTimer.shutdown();
		beepManager.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Camera and focus keys are swallowed. Volume down turns the torch off and volume up turns
		// it on. Back and all other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_CAMERA:
			return true;
		case KeyEvent.KEYCODE_FOCUS:
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			cameraManager.setTorch(false);
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			cameraManager.setTorch(true);
			return true;
		case KeyEvent.KEYCODE_BACK:
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A cancelled result returns here for every request code.
		if (resultCode == RESULT_CANCELED)
        {
            return ;
        }
        // Only request 2, the gallery pick, is handled here; request 1 from QuicklyLoginActivity
        // falls through with no action.
        if (requestCode == 2 && data != null)
        {
            Uri originalUri = data.getData();
            if (originalUri != null)
            {
            	originalUri.getPath();
                // decodeUri also fills scanBitmap, which is saved and drawn below.
                Result result = decodeUri(originalUri);

        		
        		if (result == null) {
        			Toast.makeText(this, "未发现二维码", Toast.LENGTH_LONG).show();
        		} else {
        			Log.i("info", result.toString());
        			
        			ScanRecord record = new ScanRecord();
        			// Names use a stamp at one-second resolution, so a second scan in the same
        			// second deletes and replaces the earlier file.
        			String filename = TimeUtils.currentFileStamp() + ".png";
        			File path1 = new File(FilePaths.SCAN_IMAGE_DIR);
        			if (!path1.exists()) {
        				path1.mkdirs();
        			}
        			File file = new File(FilePaths.SCAN_IMAGE_DIR, filename);
        			if (file.exists()) {
        				file.delete();
        			}
        			try {
        				file.createNewFile();
        				FileOutputStream out = new FileOutputStream(file);
        				
        				try {
        					// PNG is lossless, so the quality value 30 is ignored.
        					scanBitmap.compress(Bitmap.CompressFormat.PNG, 30, out);
        					out.flush();
        				} finally {
        					out.close();
        				}
        			} catch (Exception e) {
        				Log.i("info", e.toString());
        			}
        			record.setRemark("");
        			record.setFileName(filename);
        			record.setTime(TimeUtils.currentTimestampText());
        			
        			record.setText(result.getText());
        			viewfinderView.drawResultBitmap(scanBitmap);
        			beepManager.playBeepSoundAndVibrate();
        			
        			processScanResult(record);
        		}
            }
        }
	}

	/**
	 * Loads the picked image through the content resolver and writes it as a fixed JPEG on
	 * external storage. It reloads that file with ImageUtils.loadBitmap using 80, then runs a
	 * QRCodeReader over a HybridBinarizer of its luminance with UTF-8 as the character set.
	 * Returns null when loading fails or no QR code is decoded.
	 */
	protected Result decodeUri(Uri uri) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();  
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");  
      
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  
        options.inJustDecodeBounds = false;  
        options.inSampleSize = (int) (options.outHeight / (float) 200);
        if(options.inSampleSize<=0) {
        	options.inSampleSize = 1;
        }
        
        try {
        	// Cleared first so that a failed load leaves null and the decode step is skipped.
        	scanBitmap = null;
        	scanBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        	ImageUtils.saveBitmap(scanBitmap, Environment.getExternalStorageDirectory()+"/zgjkj_android/all/file/", "scanBitmap.jpg");
        	scanBitmap = ImageUtils.loadBitmap(Environment.getExternalStorageDirectory()+"/zgjkj_android/all/file/scanBitmap.jpg", 80);
		} catch (Exception e) {
			e.printStackTrace();
		}  
        if(scanBitmap!=null) {
        	try {
        		BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);  
        		BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));  
        		com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();  
        		// decode throws when it finds no readable QR code; the catch below turns that into
        		// a null result.
        		return reader.decode(binaryBitmap, hints);
        	} catch (Exception e) {
        		e.printStackTrace();  
        	}
        }
        
        return null;  
    }  
	
	/**
	 * With no handler, the argument is stored in lastResult, and a null argument clears it. With a
	 * handler, a non-null argument replaces the stored result, and anything stored is posted as
	 * decode_succeeded. The slot is then emptied. initCamera calls this with nulls right after
	 * creating the handler, so only a stored result gets posted.
	 */
	private void queueDecodeResult(Bitmap barcode, Result rawResult) {
		if (handler == null) {
			lastResult = rawResult;
		} else {
			if (rawResult != null) {
				lastResult = rawResult;
			}
			if (lastResult != null) {
				Message message = Message.obtain(handler,
						R.id.decode_succeeded, lastResult);
				
				handler.sendMessage(message);
			}
			lastResult = null;
		}
	}
	
	
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		
		// Only the first creation opens the camera; the flag stops a repeated callback from
		// reopening it.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that the next onResume waits for a new surface instead of opening the camera
		// at once.
		hasSurface = false;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Live-scan path. It resets the inactivity timer and lets ResultDispatcher handle the result.
	 * It then saves the frame as a PNG, where the quality 90 is ignored, and finishes like the
	 * gallery path.
	 */
	public void onDecodeSuccess(Result rawResult, Bitmap barcode, float scaleFactor) {

		inactivityTimer.onActivity();

		ResultDispatcher.handle(this, rawResult);
		
		ScanRecord record = new ScanRecord();
		String filename = TimeUtils.currentFileStamp() + ".png";
		File path = new File(FilePaths.SCAN_IMAGE_DIR);
		if (!path.exists()) {
			path.mkdirs();
		}
		File file = new File(FilePaths.SCAN_IMAGE_DIR, filename);
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			try {
				barcode.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.i("info", e.toString());
		}

		record.setRemark("");
		record.setFileName(filename);
		record.setTime(TimeUtils.currentTimestampText());
		
		record.setText(rawResult.getText());
		viewfinderView.drawResultBitmap(barcode);
		beepManager.playBeepSoundAndVibrate();
		
		processScanResult(record);
	}
	/**
	 * Dismisses and reshows the dialog, then sets its text. Showing first means onCreate has
	 * already built the text view, so setMessage updates it at once.
	 */
	private void processScanResult(ScanRecord record) {
		if (waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		waitDialog.show();
		waitDialog.setMessage("已扫描，正在处理中");
		
		String text = record.getText();
		handleScanText(text);
	}
	
	private void handleScanText(String text) {
		
		String[] textSplit = text.split("://");
		if ("hmkx".equals(textSplit[0])) {
			String[] action2 = textSplit[1].split("[/]");
			if ("regist".equals(action2[0])) {
				// Logged-in users are turned away, and finishDelayed is called.
				if (UserSession.getInstance().isLogined()) {
					Toast.makeText(this, "已注册用户不能参加本次活动", Toast.LENGTH_SHORT).show();
					finishDelayed();
					return;
				}
				// Without an id segment, the dialog closes and the preview restarts at once.
				if (action2.length < 2) {
					dismissWaitDialog();
					restartPreviewDelayed(0);
					return;
				}
				// Replies come back as handler messages: request_error with arg1 0 for setError or
				// 1 for a network error, and request_success reusing the response message. They
				// are dropped when the handler is null.
				ApiRequests.loadById(CaptureActivity.this, new ResponseHandler(null, null) {

					@Override
					public void setError(String e) {
						if (handler == null) {
							return;
						}
						Message msg = handler.obtainMessage(R.id.request_error, 0, 0);
						handler.sendMessage(msg);
					}

					@Override
					public void setNetError(String e) {
						if (handler == null) {
							return;
						}
						Message msg = handler.obtainMessage(R.id.request_error, 1, 0);
						handler.sendMessage(msg);
					}

					@Override
					public void setData(Message msg) {
						if (handler == null) {
							return;
						}
						msg.what = R.id.request_success;
						handler.sendMessage(msg);
					}

					@Override
					public void setFaild(int responseCode, Response<BaseBean> response, int succesCode) {
					}
				}, action2[1]);
			}
			// This check is separate from the regist check, so both branches run for a link that
			// matches both.
			if (textSplit[1].contains("newsPreview")) {
				// The part after the scheme is parsed as a URI so that type and id can be read as
				// query parameters. For example, newsPreview?type=2&id=15 opens
				// NewsPhotosDetailActivity with newsId 15.
				Uri uri = Uri.parse(textSplit[1]);
				String newTp = uri.getQueryParameter("type");
				String newId = uri.getQueryParameter("id");
				
				Intent intent = new Intent();
				try {
				// Types 1, 3 and 4 open NewsDetailActivity, with 3 and 4 also passing newType.
				// Type 7 opens ShortVideoDetailsActivity and 9 opens ZhuanTiActivity. Any other
				// type starts nothing and leaves the wait dialog showing.
				if ("1".equals(newTp)) {
					intent.putExtra("newsId", Integer.valueOf(newId));
					intent.setClass(this, NewsDetailActivity.class);
					startActivity(intent);
					finishDelayed();
				} else if ("2".equals(newTp)) {
					intent.putExtra("newsId", Integer.valueOf(newId));
					intent.setClass(this, NewsPhotosDetailActivity.class);
					startActivity(intent);
					finishDelayed();
				} else if ("3".equals(newTp)) {
					intent.putExtra("newsId", Integer.valueOf(newId));
					intent.putExtra("newType", Integer.valueOf(newTp));
					intent.setClass(this, NewsDetailActivity.class);
					startActivity(intent);
					finishDelayed();
				} else if ("4".equals(newTp)) {
					intent.putExtra("newType", Integer.valueOf(newTp));
					intent.putExtra("newsId", Integer.valueOf(newId));
					intent.setClass(this, NewsDetailActivity.class);
					startActivity(intent);
					finishDelayed();
				} else if ("7".equals(newTp)) {
					intent.putExtra("newsId", Integer.valueOf(newId));
					intent.setClass(this, ShortVideoDetailsActivity.class);
					startActivity(intent);
					finishDelayed();
				} else if ("9".equals(newTp)) {
					intent.putExtra("newsId", Integer.valueOf(newId));
					intent.setClass(this, ZhuanTiActivity.class);
					startActivity(intent);
					finishDelayed();
				}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					dismissWaitDialog();
					restartPreviewDelayed(0);
				}
			}
		} else if ("http".equals(textSplit[0])||"https".equals(textSplit[0])) {
			
			// The whole text is parsed here. If tiaoflag=1, the link goes to
			// WebLoginConfirmActivity and finishOnStop is set, so this screen finishes once it is
			// hidden.
			Uri uri = Uri.parse(text);
			String jkjfrom = uri.getQueryParameter("jkjfrom");
			uri.getQueryParameter("random");
			String isLogin = uri.getQueryParameter("login");
			String is_tiaoflag =  uri.getQueryParameter("tiaoflag");
			if("1".equals(is_tiaoflag)){
				finishOnStop = true;
				
				WebLoginConfirmActivity.start(this, text);
				dismissWaitDialog();
				return;
			}
			// If login=true, a session is needed: logged-in users go on to requestSceneLogin,
			// while others are sent to QuicklyLoginActivity with request code 1.
			if ("true".equals(isLogin)) {
				if (UserSession.getInstance().isLogined()) {
					requestSceneLogin(text, jkjfrom, textSplit);
				} else {
					dismissWaitDialog();
					QuicklyLoginActivity.startForResult(this, 1);
				}
			} else {
				requestSceneLogin(text, jkjfrom, textSplit);
			}
		}else{
			if (!textSplit[0].equals("http") || !textSplit[0].equals("https")){
				text = "http://" + text;
			}
			Intent intent = new Intent(this, DefaultBrowserActivity.class);
			intent.putExtra("url", text);
			startActivity(intent);
			finishDelayed();
		}
	}
	
	/**
	 * Throws on a null holder. Returns early when the camera is already open, so repeat surface
	 * callbacks do nothing. An IOException or RuntimeException from openDriver shows the camera
	 * error dialog instead.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);

			// A handler kept from earlier is reused; a new one is built only after onResume or
			// onPause has cleared it.
			if (handler == null) {
				handler = new CaptureHandler(this, decodeFormats, decodeHints,
						characterSet, cameraManager);
			}

			queueDecodeResult(null, null);
		} catch (IOException ioe) {
			showCameraError();
		} catch (RuntimeException e) {
			showCameraError();
		}
	}

	private void showCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(getString(R.string.msg_camera_framework_bug));
		// OK and cancel both go to a FinishListener for this activity.
		builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
		builder.setOnCancelListener(new FinishListener(this));
		builder.show();
	}

	/**
	 * Posts restart_preview after delayMS only while a handler exists; the viewfinder is shown
	 * either way.
	 */
	public void restartPreviewDelayed(long delayMS) {
		if (handler != null) {
			handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
		showViewfinder();
	}
	
	private void showViewfinder() {
		resultView.setVisibility(View.GONE);
		viewfinderView.setVisibility(View.VISIBLE);
	}
	
	public void refreshViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public void dismissWaitDialog() {
		waitDialog.dismiss();
	}

	/**
	 * Logs msg, starts QuicklyLoginActivity with request code 1, and calls finishDelayed.
	 */
	public void handleLoginError(int code, String msg, String rparam) {
		Log.e("type", "" + msg);
		QuicklyLoginActivity.startForResult(this, 1);
		finishDelayed();
	}
	
	/**
	 * With a jkjfrom parameter, the text between the first and any second '?' is sent to
	 * loadRandomData. For example, text ending in ?jkjfrom=a&x=1 sends jkjfrom=a&x=1. Without it,
	 * the link opens in DefaultBrowserActivity.
	 */
	public void requestSceneLogin(final String text, String jkjfrom, String[] textSplit) {
		if (!StringUtils.isEmpty(jkjfrom)){
			String[] split = text.split("[?]");
			com.pelmevo.zgjkj.nohttp.ApiRequests.loadRandomData(this, new ResponseHandler() {

				@Override
				public void setStart(int responseCode) {
				}

				@Override
				public void setFaild(int responseCode, Response<BaseBean> response, int succesCode) {
					// On failure it shows a toast, pauses 500 ms on the calling thread, then
					// closes the dialog and returns to scanning.
					Toast.makeText(CaptureActivity.this, "您的网络不给力", Toast.LENGTH_SHORT).show();
					try {
						Thread.sleep(500);
						dismissWaitDialog();
						restartPreviewDelayed(0);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void setSucces(int responseCode, Response response) {
					// Only HTTP 200 with a body is inspected. Code 0 shows any message and calls
					// finishDelayed after a 500 ms pause. Code 102, and every other code, shows
					// any message and returns to scanning. A null body or a status other than 200
					// returns to scanning at once.
					int code = response.getHeaders().getResponseCode();
					if (code == 200) {
						BaseBean baseBean = (BaseBean) response.get();
						if (baseBean != null) {
							if (baseBean.getCode() == 0) {
								if (!StringUtils.isEmpty(baseBean.getErrorMsg())) {
									ToastUtils.showToast(CaptureActivity.this, baseBean.getErrorMsg());
								}
								try {
									Thread.sleep(500);
									finishDelayed();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							} else if (baseBean.getCode() == 102) {
								if (!StringUtils.isEmpty(baseBean.getErrorMsg())) {
									ToastUtils.showToast(CaptureActivity.this, baseBean.getErrorMsg());
								}
								try {
									Thread.sleep(500);
									dismissWaitDialog();
									restartPreviewDelayed(0);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							} else {
								if (!StringUtils.isEmpty(baseBean.getErrorMsg())) {
									ToastUtils.showToast(CaptureActivity.this, baseBean.getErrorMsg());
								}
								try {
									Thread.sleep(500);
									dismissWaitDialog();
									restartPreviewDelayed(0);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						} else {
							dismissWaitDialog();
							restartPreviewDelayed(0);
						}
					} else {
						dismissWaitDialog();
						restartPreviewDelayed(0);
					}
				}
				
				@Override
				public void setFinish(int responseCode) {
				}
			}, split[1]);
		} else {
			if (!textSplit[0].equals("http") && !textSplit[0].equals("https")){
				String url = "http://" + text;
				Intent intent = new Intent(this, DefaultBrowserActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
				finishDelayed();
			} else {
				Intent intent = new Intent(this, DefaultBrowserActivity.class);
				intent.putExtra("url", text);
				startActivity(intent);
				finishDelayed();
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Set by the tiaoflag path, so the screen finishes once WebLoginConfirmActivity covers it.
		if(finishOnStop) {
			finish();
		}
	}
	
}
