/*
 * Runs one HTTP request per thread, chosen by an integer request code. run() copies the Context
 * from the listener and calls prepareRequest, which builds device and session headers and picks
 * the URL for the code. Through setUrl it also encodes the body. HttpUtil.execute then sends the
 * request, and handleResponse reads the returned entity as text and hands it to the listener's
 * showMessage. Any failure goes through handleError, which logs it and tells the listener whether
 * it came from the network call. setListener and setBody should be called before start(), because
 * run reads both fields on the new thread.
 */
package com.healthcare.app.request;

import android.content.Context;
import android.util.Log;

import com.pelmevo.zgjkj.request.http.HttpUtil;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths.ApiUrls;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.message.BasicHeader;

/**
 * State is written by the setters, then read once by run(), so each instance describes a single
 * request.
 */
public class RequestTask extends Thread {
	protected List<BasicHeader> headers;
	/**
	 * Stays null unless setUrl finds a non-blank body; this is what is actually sent, not the body
	 * string.
	 */
	protected byte[] bodyBytes;
	/**
	 * body starts empty, so a task with no setBody call sends no bytes; contentType is null for
	 * every code except 29.
	 */
	private String body = "", contentType;
	/**
	 * The "GET" default is always replaced by the constructor's argument.
	 */
	private String method = "GET";
	protected String url;
	/**
	 * Null until run() copies it from the listener; with no listener, DeviceInfo.getInstance
	 * receives null.
	 */
	private Context context;
	private RequestView listener;
	private int requestCode;

	public RequestTask(int requestCode, String requestMethod) {
		super();
		this.requestCode = requestCode;
		// requestMethod overwrites the GET default and is passed unchanged to HttpUtil.execute.
		this.method = requestMethod;
	}

	public void setListener(RequestView listener) {
		this.listener = listener;
	}

	public void setBody(String body) {
		// Takes effect only if called before run(), because setUrl converts the text to bytes at
		// that point.
		this.body = body;
	}

	/**
	 * Builds the request headers and selects the URL for the request code.
	 * 
	 * @param requestCode
	 * @throws UnsupportedEncodingException
	 */
	protected void prepareRequest(int requestCode) throws UnsupportedEncodingException {
		// A fresh list on every call means calling prepareRequest again does not duplicate
		// headers.
		headers = new ArrayList<BasicHeader>();

		// Every header value comes from the DeviceInfo instance for the current context; sid and
		// appversion are first turned into strings, by String.valueOf and by concatenation with an
		// empty string.
		headers.add(new BasicHeader("id", DeviceInfo.getInstance(context).getDeviceId()));
		headers.add(new BasicHeader("model", DeviceInfo.getInstance(context).getModel()));
		headers.add(new BasicHeader("channel", DeviceInfo.getInstance(context).getChannel()));
		headers.add(new BasicHeader("version", DeviceInfo.getInstance(context).getOsVersion()));
		headers.add(new BasicHeader("display", DeviceInfo.getInstance(context).getScreenSize()));
		headers.add(new BasicHeader("sid", String.valueOf(DeviceInfo.getInstance(context).getSessionId())));
		headers.add(new BasicHeader("ssid", DeviceInfo.getInstance(context).getSessionKey()));
		headers.add(new BasicHeader("appversion", "" + DeviceInfo.getInstance(context).getVersionCode()));
		headers.add(new BasicHeader("token", DeviceInfo.getInstance(context).getToken()));
		headers.add(new BasicHeader("memcard", DeviceInfo.getInstance(context).getMemCard()));
		// Codes without a case (for example 1, 2, 9, 25, 27, 30, 58, 93, 94, 108 to 116 and 199)
		// leave url unchanged, null on a first run, and leave the body unencoded.
		switch (requestCode) {
		case 3:
			setUrl(ApiUrls.URL_CODE_3);
			break;
		case 4:
			setUrl(ApiUrls.URL_CODE_4);
			break;
		case 5:
			setUrl(ApiUrls.URL_CODE_5);
			break;
		case 6:
			setUrl(ApiUrls.URL_CODE_6);
			break;
		case 7:
			setUrl(ApiUrls.URL_CODE_7);
			break;
		case 8:
			setUrl(ApiUrls.URL_CODE_8);
			break;
		case 10:
			setUrl(ApiUrls.URL_CODE_10);
			break;
		case 11:
			setUrl(ApiUrls.URL_CODE_11);
			break;
		case 12:
			setUrl(ApiUrls.URL_CODE_12);
			break;
		case 13:
			setUrl(ApiUrls.URL_CODE_13);
			break;
		case 14:
			setUrl(ApiUrls.URL_CODE_14);
			break;
		case 15:
			setUrl(ApiUrls.URL_CODE_15);
			break;
		case 16:
			setUrl(ApiUrls.URL_CODE_16);
			break;
		case 17:
			setUrl(ApiUrls.URL_CODE_17);
			break;

		case 18:
			setUrl(ApiUrls.URL_CODE_18);
			break;

		case 19:
			setUrl(ApiUrls.URL_CODE_19);
			break;
		case 20:
			setUrl(ApiUrls.URL_CODE_20);
			break;

		case 21:
			setUrl(ApiUrls.URL_CODE_21);
			break;
		case 22:
			setUrl(ApiUrls.URL_CODE_22);
			break;
		case 23:
			 // Code 23 uses a literal address instead of an ApiUrls constant, but still goes
			 // through setUrl, so its body is encoded as usual.
			 setUrl("https://mobile.app.example/phone/discover3_search.xhtml");
			break;
		case 24:
			setUrl(ApiUrls.URL_CODE_24);
			break;
		case 26:
			setUrl(ApiUrls.URL_CODE_26);
			break;
		case 28:
			setUrl(ApiUrls.URL_CODE_28);
			break;
		case 29:// binary upload: the URL is set directly and the body is not encoded
			// Because setUrl is skipped, the body string is ignored here and bodyBytes keeps
			// whatever value it already holds, null by default.
			url = ApiUrls.URL_CODE_29;
			// This is the only place contentType gets a value; for all other codes null is passed
			// to HttpUtil.execute.
			contentType = "binary/octet-stream";
			break;
		case 31:
			setUrl(ApiUrls.URL_CODE_31);
			break;

		case 32:

			setUrl(ApiUrls.URL_CODE_32);
			break;
		case 33:
			setUrl( ApiUrls.URL_CODE_33);
			break;
		case 34:
			
			setUrl( ApiUrls.URL_CODE_34);
			break;		
		case 35:
			setUrl(ApiUrls.URL_CODE_35);

			break;
		case 36:
			setUrl(ApiUrls.URL_CODE_36);
			break;
			
		case 37:
			setUrl(ApiUrls.URL_CODE_37);

			break;	
		case 38:
			setUrl(ApiUrls.URL_CODE_38);
			break;
		case 39:
			setUrl(ApiUrls.URL_CODE_39);

			break;
		case 40:
			setUrl(ApiUrls.URL_CODE_40);
			break;
		case 41:
			setUrl(ApiUrls.URL_CODE_41);
			break;
		case 42:
			setUrl(ApiUrls.URL_CODE_42);
			break;
		case 43:
			setUrl(ApiUrls.URL_CODE_43);
			break;
		case 44:
			setUrl(ApiUrls.URL_CODE_44);
			break;
		case 45:
			setUrl(ApiUrls.URL_CODE_45);
			break;
		case 46:
			setUrl(ApiUrls.URL_CODE_46);
			break;
		case 47:
			setUrl(ApiUrls.URL_CODE_47);
			break;
		case 48:
			setUrl(ApiUrls.URL_CODE_48);
			break;
		case 49:
			setUrl(ApiUrls.URL_CODE_49);
			break;
		case 50:
			setUrl(ApiUrls.URL_CODE_50);
			break;
		case 51:
			setUrl(ApiUrls.URL_CODE_51);
			break;
		case 52:
			setUrl(ApiUrls.URL_CODE_52);
			break;
		case 53:
			setUrl(ApiUrls.URL_CODE_53);
			break;
		case 54:
			setUrl(ApiUrls.URL_CODE_54);
			break;
		case 55:
			setUrl(ApiUrls.URL_CODE_55);
			break;
		case 56:
			setUrl(ApiUrls.URL_CODE_56);
			break;
		case 57:
			setUrl(ApiUrls.URL_CODE_57);
			break;
		case 59:
			setUrl(ApiUrls.URL_CODE_59);
			break;
		case 60:
			setUrl(ApiUrls.URL_CODE_60);
			break;
		case 61:
			setUrl(ApiUrls.URL_CODE_61);
			break;
		case 62:
			setUrl(ApiUrls.URL_CODE_62);

			break;
		case 63:
			setUrl(ApiUrls.URL_CODE_63);
			break;
		case 64:
			setUrl(ApiUrls.URL_CODE_64);
			break;
		case 65:
			setUrl(ApiUrls.URL_CODE_65);
			break;
		case 66:
			setUrl(ApiUrls.URL_CODE_66);

			break;
		case 67:
			setUrl(ApiUrls.URL_CODE_67);

			break;
		case 68:
			setUrl(ApiUrls.URL_CODE_68);

			break;
		case 69:
			setUrl(ApiUrls.URL_CODE_69);

			break;
		case 70:
			setUrl(ApiUrls.URL_CODE_70);

			break;
		case 71:
			setUrl(ApiUrls.URL_CODE_71);

			break;
		case 72:
			setUrl(ApiUrls.URL_CODE_72);

			break;

		case 73:
			setUrl(ApiUrls.URL_CODE_73);

			break;
		case 74:
			setUrl(ApiUrls.URL_CODE_74);

			break;
		case 75:
			 // Like code 23, this code uses a literal address and still goes through setUrl.
			 setUrl("https://mobile.app.example/phone/shareku3_docSearch.xhtml");

			break;
		case 76:
			setUrl(ApiUrls.URL_CODE_76);
			break;
		case 77:
			setUrl(ApiUrls.URL_CODE_77);
			break;
		case 78:
			setUrl(ApiUrls.URL_CODE_78);
			break;
		case 79:
			setUrl(ApiUrls.URL_CODE_79);
			break;
		case 80:
			setUrl(ApiUrls.URL_CODE_80);
			break;
				
		case 81:
			setUrl(ApiUrls.URL_CODE_81);
			break;
		case 82:
			setUrl(ApiUrls.URL_CODE_82);
			break;
		case 83:
			setUrl(ApiUrls.URL_CODE_83);
			break;
		case 84:
			setUrl(ApiUrls.URL_CODE_84);
			break;
		case 85:
			setUrl(ApiUrls.URL_CODE_85);
			break;
			
		case 86:
			setUrl(ApiUrls.URL_CODE_86);
			break;
			
		case 87:
			setUrl(ApiUrls.URL_CODE_87);
			break;	
			
		case 88:
			setUrl(ApiUrls.URL_CODE_88);
			break;	
		case 89:
			setUrl(ApiUrls.URL_CODE_89);
			break;	
		case 90:
			setUrl(ApiUrls.URL_CODE_90);
			break;
		case 91:
			setUrl(ApiUrls.URL_CODE_91);
			break;	
		case 92:
			setUrl(ApiUrls.URL_CODE_92);
			break;
		case 95:
			setUrl(ApiUrls.URL_CODE_95);
			break;

		case 96:
			setUrl(ApiUrls.URL_CODE_96);
			break;
		case 97:
			setUrl(ApiUrls.URL_CODE_97);
			break;
		case 98:
			setUrl(ApiUrls.URL_CODE_98);
			break;
		case 99:
			setUrl(ApiUrls.URL_CODE_99);
			break;
		case 100:
			setUrl(ApiUrls.URL_CODE_100);
			break;
		case 101:
			setUrl(ApiUrls.URL_CODE_101);
			break;
		case 102:
			setUrl(ApiUrls.URL_CODE_102);
			break;
		case 103:
			setUrl(ApiUrls.URL_CODE_103);
			break;
		case 104:
			setUrl(ApiUrls.URL_CODE_104);
			break;
		case 105:
			setUrl(ApiUrls.URL_CODE_105);
			break;
		case 106:
			setUrl(ApiUrls.URL_CODE_106);
			break;
		case 107:
			setUrl(ApiUrls.URL_CODE_107);
			break;
		case 117:
			setUrl(ApiUrls.URL_CODE_117);
			break;
		case 118:
			setUrl(ApiUrls.URL_CODE_118);
			break;
		case 119:
			setUrl(ApiUrls.URL_CODE_119);
			break;
		case 120:
			setUrl(ApiUrls.URL_CODE_120);
			break;
		case 121:
			setUrl(ApiUrls.URL_CODE_121);
			break;
		case 122:
			setUrl(ApiUrls.URL_CODE_122);
			break;
		case 123:
			setUrl(ApiUrls.URL_CODE_123);
			break;
		case 124:
			setUrl(ApiUrls.URL_CODE_124);
			break;
		case 125:
			setUrl(ApiUrls.URL_CODE_125);
			break;
		case 126:
			setUrl(ApiUrls.URL_CODE_126);
			break;
		case 198:
			setUrl(ApiUrls.URL_CODE_198);
			break;
		case 200:
			setUrl(ApiUrls.URL_CODE_200);
			break;
		}
	}

	/**
	 * set url and encode the body, if any
	 * 
	 * @param u
	 * @throws UnsupportedEncodingException
	 */
	protected void setUrl(String u) throws UnsupportedEncodingException {
		// Every case except 29 reaches this line, so URL selection and body encoding always happen
		// together.
		url = u;

		// The trim check skips blank bodies: "  " leaves bodyBytes null, while "a=1" becomes 3
		// UTF-8 bytes.
		if (body != null && body.trim().length() > 0)
			bodyBytes = body.getBytes("UTF-8");

	}

	@Override
	public void run() {
		// With no listener, context stays null and results or errors are only logged.
		if (listener != null) {
			context = listener.getContext();
		}
		try {
			// Headers, URL and body bytes must be ready before execute is called, so an encoding
			// failure ends the task here with the flag false and no network call.
			prepareRequest(requestCode);
		} catch (UnsupportedEncodingException exception) {
			handleError(exception, false);
			return;
		}

		try {
			// url may still be null here when the request code had no case in prepareRequest.
			handleResponse(HttpUtil.execute(url, bodyBytes, method, headers, contentType, context));
		} catch (ConnectException exception) {
			handleError(exception, true);
		} catch (SocketTimeoutException exception) {
			handleError(exception, true);
		} catch (InterruptedIOException exception) {
			handleError(exception, true);
		} catch (HttpResponseException exception) {
			handleError(exception, true);
		} catch (IOException exception) {
			handleError(exception, true);
		} catch (Exception exception) {
			handleError(exception, true);
		}
	}

	/**
	 * handle response
	 * 
	 * @param response
	 */
	protected void handleResponse(HttpEntity response) {
		// requestCode is included in the log, so a response can be traced back to the code that
		// produced it.
		Log.d("RequestTask", "onFinish" + requestCode);
		// Starting as null lets the finally block skip closing when getContent threw before a
		// stream existed.
		InputStream is = null;
		try {
			is = response.getContent();
			String result = HttpUtil.readString(is);
			if (listener != null) {
				// The text is delivered on the thread running run(), with the success flag true.
				listener.showMessage(result, requestCode, true);
			}
		} catch (IllegalStateException exception) {
			// Failures while reading a response pass false, which sets them apart from the network
			// failures reported by run().
			handleError(exception, false);
		} catch (IOException exception) {
			handleError(exception, false);
		} catch (Exception exception) {
			handleError(exception, false);
		} finally {
			// Close errors are ignored, so a result that was already delivered is not followed by
			// an error report.
			if (is != null) {
				try {
					is.close();
				} catch (IOException exception2) {
				}
			}
		}
	}

	/**
	 * handle error message
	 * 
	 * @param exception
	 * @param isConnectError
	 */
	protected void handleError(Exception exception, boolean isConnectError) {
		// The exception is logged even when there is no listener to receive it.
		Log.e("RequestTask", "Exception:", exception);
		if (listener != null) {
			// The listener is called on the worker thread, not on the thread that created the
			// task.
			listener.handleError(exception, isConnectError);
		}
	}
}
