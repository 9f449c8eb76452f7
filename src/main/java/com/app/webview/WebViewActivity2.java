/*
 * Hosts one WebView that loads the URL passed in the starting intent, with a loading view, an
 * error panel with a retry button, and a title bar. onCreate configures the settings, reads the
 * intent extras, chooses zoom and text zoom from the theme extra, and loads the URL, or shows a
 * toast and finishes when the URL is null. It then attaches the PageClient, ChromeClient,
 * DownloadHandler and JsBridge inner classes. PageClient and the retry button share loadState: an
 * error sets it to 1 so the error panel stays up, and retry sets it back to 0. ChromeClient's file
 * chooser stores mFilePathCallback, which onActivityResult answers and clears, while JsBridge lets
 * page script set result codes 2 or 3, or close the activity.
 */
package com.app.webview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import java.math.BigDecimal;

import sdk.core.common.data.model.AdObj;
import sdk.core.common.util.log.Logger2;
import sdk.core.common.util.net.HttpResponse;

public class WebViewActivity2 extends Activity {
	
	/**
	 * Request code passed by openFileChooser and matched in onActivityResult. Results with any
	 * other request code return early and leave mFilePathCallback untouched.
	 */
	private static final int REQUEST_FILE_CHOOSER = 0x9001;
	public WebView webView;
	public RelativeLayout errorLayout;
	public TextView retryBtn;
	public View loadingView = null;
	
	/**
	 * Pending callback from onShowFileChooser. It is answered and set to null only for RESULT_OK
	 * with the chooser request code, or for RESULT_CANCELED.
	 */
	public ValueCallback<Uri[]> mFilePathCallback;
	
	/**
	 * 0 for a normal load and 1 after a main-frame error. Both error callbacks set it to 1, and
	 * only the retry button sets it back to 0, so an error panel shown for one load keeps
	 * reappearing on later page finishes until retry.
	 */
	public int loadState = 0;
	/**
	 * Holds the last value reported by ChromeClient.onProgressChanged, normally 0 to 100.
	 */
	public int progress;
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPackageName();
		setContentView(R.layout.d0f);
		
		loadingView = findViewById(R.id.p2t);
		
		errorLayout = (RelativeLayout) findViewById(R.id.ne2);
		retryBtn = (TextView) findViewById(R.id.e3l);
		// The panel starts hidden; it is shown only by the error callbacks and by onPageFinished
		// while loadState is 1.
		errorLayout.setVisibility(View.GONE);
		
		TextView explain = (TextView) findViewById(R.id.l8f);
		if (explain != null) {
			String language = getResources().getConfiguration().locale.getLanguage();
			// The explanation text is replaced only when the locale language differs, ignoring
			// case, from the decrypted string.
			if (!language.equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 22))) {
				explain.setText(HexDecryptUtils.decrypt(new byte[]{}, 0xb7));
			}
		}
		
		webView = (WebView) findViewById(R.id.ows);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDisplayZoomControls(false);
		
		// setMixedContentMode exists only from API 21, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		// setSafeBrowsingEnabled exists only from API 26.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			webSettings.setSafeBrowsingEnabled(true);
		}
		
		Intent startIntent = getIntent();
		// Only url's content is used for loading; noTitle matters only by being non-null, and
		// theme drives zoom, text size and the title.
		final String url = startIntent.getStringExtra(Base64DecryptUtils.decrypt(new byte[]{}, 0xf8));
		String noTitle = startIntent.getStringExtra(HexDecryptUtils.decrypt(new byte[]{}, 24));
		String theme = startIntent.getStringExtra(HexDecryptUtils.decrypt(new byte[]{}, 74));
		
		// Built-in zoom is on only when theme equals one of the two decrypted values; a null or
		// empty theme turns it off.
		if(!TextUtils.isEmpty(theme) 
				&& ( theme.equals(Base64DecryptUtils.decrypt(new byte[]{}, 14))
				|| theme.equals(HexDecryptUtils.decrypt(new byte[]{}, 142))) ) {
			webSettings.setBuiltInZoomControls(true);
		} else {
			webSettings.setBuiltInZoomControls(false);
		}
		
		final int orientation = getResources().getConfiguration().orientation;
		// Landscape keeps the default text zoom; only portrait with the matching theme rescales
		// it.
		if(orientation==Configuration.ORIENTATION_LANDSCAPE) {
			
		}else if(orientation==Configuration.ORIENTATION_PORTRAIT) {
			if(!TextUtils.isEmpty(theme) && theme.equals(HexDecryptUtils.decrypt(new byte[]{}, 133))) {
				// Scale the text zoom to the screen width
				float m = (float) getResources().getDisplayMetrics().widthPixels;
				// Example: a 1080 px wide screen gives 1080 / 860 ≈ 1.2558, which rounds half-up
				// to 1.26, and 1.26 × 250 = 315, so text zoom is 315 percent. A 720 px screen
				// gives 0.8372, then 0.84, then 210.
				double n = m / 860f;
				BigDecimal bigDecimal = new BigDecimal(n);
				double rn = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()*250.0;
				webSettings.setTextZoom((int) rn);
			}
		}
		
		// When url is null, finish() only schedules the close, so the rest of onCreate still runs
		// and installs the listeners and clients.
		if(url != null) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(this,
					(getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 56)) ?
					HexDecryptUtils.decrypt(new byte[]{}, 18) :
					HexDecryptUtils.decrypt(new byte[]{}, 106)),
					Toast.LENGTH_SHORT).show();
			finish();
		}
		
		Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 59), HexDecryptUtils.decrypt(new byte[]{}, 10) + url);
		// The url captured here is the one from the intent, so retry always reloads the starting
		// page, not the page that failed.
		retryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fades the button from transparent to opaque over 300 ms as click feedback.
				ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f).setDuration(300L).start();
				if (webView != null) {
					errorLayout.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(url)) {
						if (loadingView != null) {
							loadingView.setVisibility(View.VISIBLE);
						}
						// Reset before reloading so that onPageFinished for this load does not
						// show the error panel again.
						loadState = 0;
						webView.loadUrl(url);
					}
				}
			}
		});
		
		webView.setWebViewClient(new PageClient());
		webView.setWebChromeClient(new ChromeClient());
		webView.setDownloadListener(new DownloadHandler());
		
		// Exposes JsBridge's annotated methods to page script under the decrypted name.
		webView.addJavascriptInterface(new JsBridge(), HexDecryptUtils.decrypt(new byte[]{}, 12));
		
		// A non-null theme becomes the title text; ChromeClient.onReceivedTitle reads its own
		// extra to decide whether to overwrite it with the page title.
		if (theme != null) {
			TextView titleView = (TextView) findViewById(R.id.d43);
			titleView.setText(theme);
		}
		
		// Any non-null noTitle, even empty, removes the back button and makes the WebView fill its
		// parent below view bny with zero margins.
		if (noTitle != null) {
			ImageButton backButton = (ImageButton) findViewById(R.id.xd5);
			if (backButton != null) {
				ViewGroup parent = (ViewGroup) backButton.getParent();
				if (parent != null) {
					parent.removeView(backButton);
				}
				
				RelativeLayout.LayoutParams xxx = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
				);
				xxx.addRule(RelativeLayout.BELOW, (R.id.bny));
				xxx.setMargins(0, 0, 0, 0);
				
				webView.setLayoutParams(xxx);
			}
		}
	}
	
	/**
	 * Routes through onBackPressed, which simply finishes the activity.
	 */
	public void onCloseButtonClick(View v) {
		onBackPressed();
	}
	
	/**
	 * Finishes with result code 2 and no data; JsBridge.giveReward sets the same code but attaches
	 * an extra.
	 */
	public void onFreegetButtonClick(View v) {
		setResult(2);
		finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(HexDecryptUtils.decrypt(new byte[]{}, 182), Base64DecryptUtils.decrypt(new byte[]{}, 120) + requestCode + Base64DecryptUtils.decrypt(new byte[]{}, 93));
		// RESULT_OK for the chooser passes a one-element array holding data.getData(), or a null
		// element when data is null. RESULT_CANCELED passes null. Other result or request codes
		// return before the callback is cleared.
		switch(resultCode) {
			case RESULT_OK: {
				switch(requestCode) {
					case REQUEST_FILE_CHOOSER: {
						if (mFilePathCallback == null) return;
						mFilePathCallback.onReceiveValue(new Uri[] {data == null ? null : data.getData()});
					} break;
					default:
						return;
				}
			} break;
			case RESULT_CANCELED: {
				if (null == mFilePathCallback) return;
				mFilePathCallback.onReceiveValue(null);
			} break;
			default:
				return;
		}
		// Reached only after the callback has been answered, so it is never answered twice.
		mFilePathCallback = null;
	}
	
	/**
	 * Builds an intent from the decrypted action, category and type and wraps it in a chooser; the
	 * pick returns through onActivityResult under REQUEST_FILE_CHOOSER.
	 */
	public final void openFileChooser() {
		Intent i = new Intent(Base64DecryptUtils.decrypt(new byte[]{}, 85));
		i.addCategory(Base64DecryptUtils.decrypt(new byte[]{}, 170));
		i.setType(HexDecryptUtils.decrypt(new byte[]{}, 132));
		startActivityForResult(Intent.createChooser(i, HexDecryptUtils.decrypt(new byte[]{}, 208)), REQUEST_FILE_CHOOSER);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and closes the activity; WebView history is never navigated
		// back.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Shows at most one confirmation dialog at a time. Yes, No or cancel each set dialog back to
	 * null, so the next download request builds a new dialog.
	 */
	public class DownloadHandler implements DownloadListener {
		public String url;
		public Dialog dialog;
		@Override
		public void onDownloadStart(final String url, String userAgent, String contentDisposition,
									String mimetype, long contentLength) {
			showDownloadDialog(url);
		}
		/**
		 * Only adObj.url and adObj.title feed the request. The file name ends with the current
		 * time in milliseconds, so repeated downloads get distinct names.
		 */
		public final void doDownload(String url) {
			AdObj adObj = new AdObj();
			adObj.packageMgr = 0;
			adObj.bPlayBtn = 0;
			adObj.playService = 1;
			adObj.title = (getResources().getConfiguration().locale.getLanguage()
					.equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 243)) ?
					HexDecryptUtils.decrypt(new byte[]{}, 45) :
					Base64DecryptUtils.decrypt(new byte[]{}, 238));
			adObj.url = url;
			adObj.dstVal = 0;
			HttpResponse receiver = HttpResponse.create(WebViewActivity2.this);
			HttpResponse.Request request = new HttpResponse.Request(adObj.url);
			request.setTitle(adObj.title);
			request.setFileName(Base64DecryptUtils.decrypt(new byte[]{}, 210)
					+ System.currentTimeMillis());
			receiver.enqueue(request);
		}
		
		/**
		 * If a dialog is already open, only url is updated, so pressing Yes downloads the most
		 * recent URL.
		 */
		public final void showDownloadDialog(final String url) {
			this.url = url;
			if (dialog == null) {
				String title = Base64DecryptUtils.decrypt(new byte[]{}, 177);
				String message = HexDecryptUtils.decrypt(new byte[]{}, 249);
				String buttonYes = HexDecryptUtils.decrypt(new byte[]{}, 250);
				String buttonNo = Base64DecryptUtils.decrypt(new byte[]{}, 89);
				
				// Every dialog text is swapped when the locale language differs from the decrypted
				// string.
				if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 149))) {
					title =  Base64DecryptUtils.decrypt(new byte[]{}, 1);
					message = HexDecryptUtils.decrypt(new byte[]{}, 225);
					buttonYes = Base64DecryptUtils.decrypt(new byte[]{}, 21);
					buttonNo = Base64DecryptUtils.decrypt(new byte[]{}, 223);
				}
				
				dialog = new AlertDialog.Builder(WebViewActivity2.this)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(buttonYes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										doDownload(DownloadHandler.this.url);
										DownloadHandler.this.dialog = null;
									}
								}
						)
						.setNegativeButton(buttonNo,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										DownloadHandler.this.dialog = null;
									}
								}
						)
						.setOnCancelListener(
								new DialogInterface.OnCancelListener() {
									@Override
									public void onCancel(DialogInterface dialog) {
										DownloadHandler.this.dialog = null;
									}
								}
						)
						.show();
				// Called after show(), so touches outside do not dismiss the dialog; the back key
				// still cancels it, which runs onCancel.
				dialog.setCanceledOnTouchOutside(false);
			}
		}
	}
	public class PageClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 163), HexDecryptUtils.decrypt(new byte[]{}, 137));
			errorLayout.setVisibility(View.GONE);
			// URLs starting with either of the two decrypted prefixes stay in the WebView by
			// returning false. Any other URL is handed to startActivity, and if that throws, the
			// method falls back to false and the WebView loads it itself.
			if (url.startsWith(Base64DecryptUtils.decrypt(new byte[]{}, 40)) ||
					url.startsWith(Base64DecryptUtils.decrypt(new byte[]{}, 195)))
				return false;
			
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(HexDecryptUtils.decrypt(new byte[]{}, 66), uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
			
			}
			
			return false;
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			
			Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 174), Base64DecryptUtils.decrypt(new byte[]{}, 132));
			// Each page start hides the error panel and shows the loading view.
			errorLayout.setVisibility(View.GONE);
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void onPageFinished(WebView view,String url) {
			Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 193), 
					HexDecryptUtils.decrypt(new byte[]{}, 52));
			if (loadingView!=null) {
				loadingView.setVisibility(View.GONE);
			}
			// The error callbacks load new URLs, whose onPageStarted hides the error panel again,
			// so it is re-shown here while loadState is still 1.
			if (loadState == 1) {
				if (errorLayout != null)
					errorLayout.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 227), HexDecryptUtils.decrypt(new byte[]{}, 38) + description);
			loadState = 1;
			if(loadingView!=null) {
				loadingView.setVisibility(View.GONE);
			}
			if (null != view) {
				// view is this same WebView, since PageClient is installed only on it; the two
				// loads replace the failed page.
				view.loadUrl(HexDecryptUtils.decrypt(new byte[]{}, 55));
				webView.loadUrl(Base64DecryptUtils.decrypt(new byte[]{}, 194) + Base64DecryptUtils.decrypt(new byte[]{}, 223));
			}
			if (errorLayout != null)
				errorLayout.setVisibility(View.VISIBLE);
		}
		@TargetApi(23)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
			// Subresource failures are ignored, so only a failed main document shows the error
			// panel.
			if (!req.isForMainFrame()) return;
			Log.d(HexDecryptUtils.decrypt(new byte[]{}, 131), HexDecryptUtils.decrypt(new byte[]{}, 221) + rerr);
			loadState = 1;
			if(loadingView!=null) {
				loadingView.setVisibility(View.GONE);
			}
			if (null != view) {
				view.loadUrl(Base64DecryptUtils.decrypt(new byte[]{}, 95));
				webView.loadUrl(Base64DecryptUtils.decrypt(new byte[]{}, 147) + HexDecryptUtils.decrypt(new byte[]{}, 201));
			}
			if (errorLayout != null) {
				errorLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	public class ChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 50), Base64DecryptUtils.decrypt(new byte[]{}, 220)+title);
			
			// The page title replaces the header text only when this extra is null or empty.
			Intent startIntent = getIntent();
			String theme = startIntent.getStringExtra(HexDecryptUtils.decrypt(new byte[]{}, 187));
			final TextView titleView = (TextView) findViewById(R.id.d43);
			if (theme == null || theme.length() == 0) {
				titleView.setText(title);
			}
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 30), Base64DecryptUtils.decrypt(new byte[]{}, 84) + newProgress);
			// Only stored; the loading view is driven by page start and finish, not by progress.
			WebViewActivity2.this.progress = newProgress;
		}
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			Log.d(HexDecryptUtils.decrypt(new byte[]{}, 218), HexDecryptUtils.decrypt(new byte[]{}, 235) + message);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			String title = Base64DecryptUtils.decrypt(new byte[]{}, 205);
			String yes = Base64DecryptUtils.decrypt(new byte[]{}, 95);
			
			if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 243))) {
				title = Base64DecryptUtils.decrypt(new byte[]{}, 76);
				yes = HexDecryptUtils.decrypt(new byte[]{}, 167);
			}
			
			builder.setTitle(title)
					.setMessage(message)
					.setPositiveButton(yes, null);
			
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					Log.v(Base64DecryptUtils.decrypt(new byte[]{}, 240), Base64DecryptUtils.decrypt(new byte[]{}, 5) + keyCode + HexDecryptUtils.decrypt(new byte[]{}, 114) + event);
					// Consuming every key, including back, leaves the button as the only way to
					// dismiss the dialog.
					return true;
				}
			});
			
			builder.setCancelable(false);
			builder.create().show();
			result.confirm();
			return true;
		}
		
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
			Log.d(HexDecryptUtils.decrypt(new byte[]{}, 69), HexDecryptUtils.decrypt(new byte[]{}, 221));
			// The callback must be stored before the chooser starts, because onActivityResult
			// answers it; returning true tells the WebView the app will call it.
			mFilePathCallback = filePathCallback;
			WebViewActivity2.this.openFileChooser();
			return true;
		}
	}
	
	/**
	 * Methods called from page script. WebView runs them on its own background thread, and
	 * setResult only records the result until the activity finishes, so a later call overwrites an
	 * earlier one.
	 */
	public final class JsBridge {
		@JavascriptInterface
		public void jumpTo(String moreInfo) {
			Intent result = new Intent();
			result.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 83), moreInfo);
			// Result code 3 carries the script's moreInfo string as an extra.
			setResult(3, result);
		}
		
		@JavascriptInterface
		public void giveReward(String param) {
			Intent result = new Intent();
			result.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 80), param);
			// Result code 2 carries the script's param string, unlike onFreegetButtonClick, which
			// sends no data.
			setResult(2, result);
		}
		
		@JavascriptInterface
		public void goback() {
			// Finishes the activity, delivering any result previously set by jumpTo or giveReward.
			onBackPressed();
		}
	}
}
