/*
 * Shows one e-book's details and drives reading, buying, collecting and sharing it. onCreate reads
 * the ebookId extra, wires clicks in initViews and calls loadDetail, whose fetch result is stored
 * in ebook and bound to the views. The numeric status on that bean picks which buttons, texts and
 * price rows appear and what each click does. For epub, pdf and txt books a local file path is
 * derived, and openBook either hands an existing file to FBReader or MuPDFActivity or downloads it
 * through the shared NoHttp queue, whose listener reopens the book on finish. Login events,
 * payment and reader returns all call loadDetail again to refresh state.
 */
package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.artifex.mupdfdemo.MuPDFActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.githang.statusbar.StatusBarCompat
import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity
import com.pelmevo.zgjkj.activitys.wk.ZhikuLabelDocListActivity
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity
import com.pelmevo.zgjkj.beans.CollegeMainBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.YouhuiPriceBean
import com.pelmevo.zgjkj.beans.nohttp.BaseBean
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.nohttp.ApiRequests
import com.healthcare.app.request.ResponseHandler
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop
import com.pelmevo.zgjkj.ui.pop.WeishuoPop
import com.pelmevo.zgjkj.utils.FlowLayout
import com.pelmevo.zgjkj.utils.IntegralHelper
import com.pelmevo.zgjkj.utils.ScreenUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView
import com.yanzhenjie.nohttp.Headers
import com.yanzhenjie.nohttp.NoHttp
import com.yanzhenjie.nohttp.download.DownloadListener
import com.yanzhenjie.nohttp.download.DownloadRequest
import com.yanzhenjie.nohttp.rest.Response

import java.io.File

import org.geometerplus.android.fbreader.FBReader

class EBookDetailActivity : BaseActivity(), View.OnClickListener {

	/**
	 * Last bean bound by loadDetail; it is null until the first fetch succeeds, and most click
	 * handlers read its status, source and ebookType to decide what to do.
	 */
	var ebook: CollegeMainBean.CollegeMainListBean.EBook? = null
	/**
	 * Read from the ebookId extra in onCreate, defaulting to 0 when absent, and sent with the
	 * detail, free-read and price requests.
	 */
	var ebookId: Int = 0
		private set
	/**
	 * Overlay added over rlParent in initViews; it covers the page until the first successful bind
	 * hides it, and its retry calls loadDetail.
	 */
	var loadingView: LoadingView? = null
		private set

	/**
	 * Request most recently queued by openBook; it is replaced on each new download.
	 */
	private var downloadRequest: DownloadRequest? = null
	/**
	 * One queue shared by openBook, loadDetail and onDestroy; each cancels everything in it first,
	 * so a new download or a reload starts from an empty queue.
	 */
	private val downloadQueue = NoHttp.getDownloadQueueInstance()
	//书籍文件
	var ebookFile: File? = null

	/**
	 * Expanded flags for the three collapsible text blocks; each is flipped after its toggle click
	 * is handled, so true means the block is currently expanded.
	 */
	private var recomExpanded: Boolean = false
	private var detailExpanded: Boolean = false
	private var pubExpanded: Boolean = false

	private var shareMenu: ShareMenuPop? = null

	private var freeReadPop: WeishuoPop? = null

	/**
	 * Line count a block returns to when collapsed; expanding lifts the limit by setting a max
	 * height equal to the screen height instead.
	 */
	private var collapsedMaxLines = 4

	//支付结果的请求code
	private var payRequestCode = 1
	//支付结果的结果code
	private var payResultCode = 24


	/**
	 * Equal to payRequestCode, so in onActivityResult any result for request code 1 reaches a
	 * reload, whether it came from the checkout or from a reader.
	 */
	private var readRequestCode = 1

	/**
	 * Refreshes the whole page when a user update event is delivered, so status and prices match
	 * the current account; registration happens in onCreate and unregistration in onDestroy.
	 */
	fun onEventMainThread(event: UserUpdateEvent) {
		loadDetail()
	}


	//分享回调
	private object ShareResultListener : ShareMenuPop.ShareListener {
		override fun shareSuccess(shareType: String?) {
			ToastUtils.showToast("分享成功")
		}
	}


	/**
	 * 下载监听
	 */
	private val downloadListener = object : DownloadListener {
		// A failed download returns the trial button to its clickable idle state so the user can
		// try again.
		override fun onDownloadError(what: Int, exception: Exception) {
			showToast("打开失败，请重新操作")
			//状态变为试读
			showTrialState()
		}

		override fun onStart(what: Int,
							isResume: Boolean,
							rangeSize: Long,
							responseHeaders: Headers,
							allCount: Long) {

			showToast("开始打开,退出界面将停止打开")
			//状态变为打开中
			showDownloadingState()
		}

		// Every progress tick reapplies the downloading state, so the buttons stay locked for the
		// whole download.
		override fun onProgress(what: Int, progress: Int, fileCount: Long, speed: Long) {
			//状态变为打开中
			showDownloadingState()
			// progress is a percentage; for example 42 sets the bar to 42 and the label to 42%.
			findViewById<TextView>(R.id.download_progress_tips).text = "下载："
			findViewById<ProgressBar>(R.id.download_progress_pb).progress = progress
			findViewById<TextView>(R.id.download_progress_text).text = "$progress%"
		}

		// On finish the file exists at ebookFile's path, so the openBook call at the end takes the
		// open branch instead of queuing another download.
		override fun onFinish(what: Int, filePath: String) {
			//状态变为试读
			showToast("打开完成")
			showTrialState()
			findViewById<TextView>(R.id.download_progress_tips).text = "下载：已下载"
			findViewById<ProgressBar>(R.id.download_progress_pb).visibility = View.GONE
			findViewById<TextView>(R.id.download_progress_text).visibility = View.GONE
			openBook()
		}

		// A cancelled download unlocks the buttons the same way an error does.
		override fun onCancel(what: Int) {
			Log.e("tag", "onCancel")
			showToast("取消打开")
			//状态变为试读
			showTrialState()
		}
	}

	/**
	 * Routes every click registered in initViews; label tags reach ZhikuLabelDocListActivity
	 * through their own listeners set in bindEbook.
	 */
	override fun onClick(v: View?) {
		when(v?.id) {
			R.id.rlBack -> finish()
			// Collection toggles optimistically: the icon and collectionStatus flip before the
			// request, and the failure callback flips them back. Status 1 shows icon_sc_p and 2
			// shows icon_sc; any other value does nothing. rlCollection must stay unclickable
			// until bindEbook, since bookId is force-unwrapped here.
			R.id.rlCollection -> {
				if(ebook?.collectionStatus == 1) {
					ebook?.collectionStatus = 2
					findViewById<ImageView>(R.id.ivCollection).setImageResource(R.drawable.icon_sc)
					// The same request serves both directions; the argument after bookId picks the
					// action (2 here, 1 when collecting) and 5 is passed unchanged in both.
					ApiRequests.loadDocDetail(applicationContext,
						object : ResponseHandler() {
							override fun setSucces(flag: Int, response: Response<BaseBean>?) {
								super.setSucces(flag, response)
								ToastUtils.showToast("取消收藏")
							}

							override fun setFaild(flag: Int,
												response: Response<BaseBean>?,
												faild: Int) {
								ebook?.collectionStatus = 1
								findViewById<ImageView>(R.id.ivCollection).setImageResource(R.drawable.icon_sc_p)
								ToastUtils.showToast("取消失败")
							}
						},
						ebook?.bookId!!,
						2,
						5)

				} else if(ebook?.collectionStatus == 2) {
					ebook?.collectionStatus = 1
					findViewById<ImageView>(R.id.ivCollection).setImageResource(R.drawable.icon_sc_p)
					ApiRequests.loadDocDetail(applicationContext,
						object : ResponseHandler() {
							override fun setSucces(flag: Int, response: Response<BaseBean>?) {
								super.setSucces(flag, response)
								// The award dialog and final UI update run only when the response
								// carries a bean; with a null body the optimistic state set above
								// stays.
								val bean = response?.get()
								if(bean != null) {
									val iscoreChange = bean.iscoreChange
									val scoreTitle = bean.scoreTitle
									val uiType = bean.uiType
									IntegralHelper.showAwardDialog(
										supportFragmentManager, scoreTitle, iscoreChange,
										uiType
									)
									//更新UI
									ebook?.collectionStatus = 1
									findViewById<ImageView>(R.id.ivCollection).setImageResource(R.drawable.icon_sc_p)
									ToastUtils.showToast("收藏成功")

								}
							}

							override fun setFaild(flag: Int,
												response: Response<BaseBean>?,
												faild: Int) {
								ebook?.collectionStatus = 2
								findViewById<ImageView>(R.id.ivCollection).setImageResource(R.drawable.icon_sc)
								ToastUtils.showToast("收藏失败")
							}
						},
						ebook?.bookId!!,
						1,
						5)
				}
			}
			// The share pop is built once and reused; listener and params are reset on every click
			// so they follow the latest ebook after a reload.
			R.id.rlShare -> {
				if(shareMenu == null) {
					shareMenu = ShareMenuPop(this)
				}
				shareMenu?.setShareListener(ShareResultListener)
				shareMenu?.setShareParams(
					ebook?.shareTitle,
					ebook?.shareImg,
					ebook?.shareDesc,
					ebook?.shareUrl)
				shareMenu?.setShowButtom(false)
				shareMenu?.setShareType(0)
				shareMenu?.show(findViewById<View>(R.id.rlParent) as RelativeLayout)
			}
			// Collapsing restores the four-line limit; expanding sets maxHeight to the screen
			// height, for example 2340 px on a 2340-pixel-tall display, so the full text can show.
			R.id.tvOpenClosePub -> {
				if(pubExpanded) {

					findViewById<TextView>(R.id.tvPublisher).maxLines = collapsedMaxLines
					findViewById<TextView>(R.id.tvOpenClosePub).text = "展开更多"
					findViewById<TextView>(R.id.tvOpenClosePub).setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						resources.getDrawable(R.drawable.file_classition_down),
						null)
				} else {
					findViewById<TextView>(R.id.tvOpenClosePub).text = "收起"
					findViewById<TextView>(R.id.tvOpenClosePub).setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						resources.getDrawable(R.drawable.file_classition_up),
						null)
					val dm = getResources().getDisplayMetrics()
					findViewById<TextView>(R.id.tvPublisher).maxHeight = dm.heightPixels
				}
				pubExpanded = !pubExpanded
			}

			// Same toggle as the publisher block, applied to the description.
			R.id.tvOpenCloseDetail -> {
				if(detailExpanded) {
					findViewById<TextView>(R.id.tvContentDetail).maxLines = collapsedMaxLines
					findViewById<TextView>(R.id.tvOpenCloseDetail).text = "展开更多"
					findViewById<TextView>(R.id.tvOpenCloseDetail).setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						resources.getDrawable(R.drawable.file_classition_down),
						null)
				} else {
					findViewById<TextView>(R.id.tvOpenCloseDetail).text = "收起"
					findViewById<TextView>(R.id.tvOpenCloseDetail).setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						resources.getDrawable(R.drawable.file_classition_up),
						null)
					val dm = getResources().getDisplayMetrics()
					findViewById<TextView>(R.id.tvContentDetail).maxHeight = dm.heightPixels
				}
				detailExpanded = !detailExpanded
			}

			// Same toggle for the editor recommendation; here the text and icon change before the
			// line limit.
			R.id.tvOpenCloseRecom -> {
				if(recomExpanded) {
					findViewById<TextView>(R.id.tvOpenCloseRecom).text = "展开更多"
					findViewById<TextView>(R.id.tvOpenCloseRecom).setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						resources.getDrawable(R.drawable.file_classition_down),
						null)
					findViewById<TextView>(R.id.tvEditorRecomm).maxLines = collapsedMaxLines
				} else {
					findViewById<TextView>(R.id.tvOpenCloseRecom).text = "收起"
					findViewById<TextView>(R.id.tvOpenCloseRecom).setCompoundDrawablesWithIntrinsicBounds(null,
						null,
						resources.getDrawable(R.drawable.file_classition_up),
						null)
					val dm = getResources().getDisplayMetrics()
					findViewById<TextView>(R.id.tvEditorRecomm).maxHeight = dm.heightPixels
				}
				recomExpanded = !recomExpanded
			}

			// Secondary button: status 3 asks to confirm a free read, 4 sends logged-in users to
			// the membership page in the browser and others to login, 6 and 7 open the book; other
			// statuses do nothing.
			R.id.llOperaTion1 -> {
				when(ebook?.status) {
					3 -> {//免费阅读
						// A new pop is built on every click, replacing the previous reference.
						freeReadPop = WeishuoPop(this)
						freeReadPop?.setContent("确定免费阅读这本电子书？")
						freeReadPop?.setFreeRead()
						freeReadPop?.setListener(object : WeishuoPop.Listener {
							override fun leftBtnClick(btn: Button) {
								freeReadPop?.close()
							}

							override fun rightBtnClick(btn: Button) {
								// Marks the book as taken for free with setItemState. On success
								// the pop closes and loadDetail rebinds the page with whatever
								// status the server now returns. On failure the pop stays open and
								// the server message is shown.
								ApiRepository.getInstance().setItemState(ebookId)
									.subscribe(object : NetGenericityObserver<Any>(applicationContext) {
										override fun onSubscribed(d: io.reactivex.disposables.Disposable?) {
											addDisposable(d!!)
										}

										override fun onSuccess(result: Any?, reason: String) {
											freeReadPop?.close()
											loadDetail()
										}

										override fun onFail(errorCode: Int,
															errorMsg: String,
															info: NetResultBean<Any>?) {
											ToastUtils.showToast(errorMsg)
										}
									})
							}
						})
						freeReadPop?.show(findViewById<View>(R.id.rlParent) as RelativeLayout)
					}

					4 -> {
						val userSession = UserSession.getInstance()
						if(userSession.isLogined) {
							DefaultBrowserActivity.launch(
								this, "http://www.portal.example/z/appvip/member.html?type=1")
						} else {
							QuicklyLoginActivity.startLogin(this)
						}
					}

					6 -> {
						// Books with source 2 are read in the browser from keledgeChainUrl with
						// the third_ebook marker; all others go through openBook.
						if(ebook?.source==2) {
							val intent = Intent(
								applicationContext, DefaultBrowserActivity::class.java)
							intent.putExtra("url", ebook?.keledgeChainUrl)
							intent.putExtra("title", ebook?.title)
							intent.putExtra("source", "third_ebook")
							startActivity(intent)
						} else {
							openBook()
						}
					}

					7 -> {
						if(ebook?.source==2) {
							val intent = Intent(
								applicationContext, DefaultBrowserActivity::class.java)
							intent.putExtra("url", ebook?.keledgeChainUrl)
							intent.putExtra("title", ebook?.title)
							intent.putExtra("source", "third_ebook")
							startActivity(intent)
						} else {
							openBook()
						}
					}
				}
			}

			// Main price button: statuses 1 and 2 read the book, and 3 to 5 go to checkout when
			// logged in; other statuses do nothing.
			R.id.ll_price -> {
				when(ebook?.status) {
					1 -> {
						if(ebook?.source==2) {
							val intent = Intent(
								applicationContext, DefaultBrowserActivity::class.java)
							intent.putExtra("url", ebook?.keledgeChainUrl)
							intent.putExtra("title", ebook?.title)
							intent.putExtra("source", "third_ebook")
							startActivity(intent)
						} else {
							openBook()
						}
					}
					2 -> {
						if(ebook?.source==2) {
							val intent = Intent(
								applicationContext, DefaultBrowserActivity::class.java)
							intent.putExtra("url", ebook?.keledgeChainUrl)
							intent.putExtra("title", ebook?.title)
							intent.putExtra("source", "third_ebook")
							startActivity(intent)
						} else {
							openBook()
						}
					}

					5, 4, 3 -> {
						val userSession = UserSession.getInstance()
						if(userSession.isLogined) {
							// Checkout gets price 0, the value 24 under the key falg, and the
							// bookId; a return with payResultCode triggers a reload in
							// onActivityResult.
							val intent = Intent()
							intent.putExtra("price", 0)
							intent.putExtra("falg", 24)
							intent.putExtra("id", ebook?.bookId)
							intent.setClass(this, CheckstandActivity::class.java)
							startActivityForResult(intent, payRequestCode)
						} else {
							// Request code 2 matches neither branch in onActivityResult, so this
							// login return does not reload the page from there.
							QuicklyLoginActivity.startForResult(this, 2)
						}
					}
				}
			}

			// Trial button, shown only for epub, pdf or txt books whose status is not 1, 2, 6 or
			// 7; it uses the same source split as reading.
			R.id.detail_shidu_ll -> {
				if(ebook?.source==2) {
					val intent = Intent(
						applicationContext, DefaultBrowserActivity::class.java)
					intent.putExtra("url", ebook?.keledgeChainUrl)
					intent.putExtra("title", ebook?.title)
					intent.putExtra("source", "third_ebook")
					startActivity(intent)
				} else {
					openBook()
				}
			}
		}
	}

	/**
	 * Opens the current ebook with a reader chosen by ebookType, or downloads the file first. For
	 * epub, pdf and txt it needs ebookFile set by bindEbook, since the file's existence is
	 * force-checked. When the file is absent it queues a download and returns, and the listener's
	 * onFinish calls back in once the file is written. For any other type, statuses 1, 2, 6 and 7
	 * open ImagePagerActivity by docId, and 2, 6 and 7 also pass readPageNumber.
	 */
	private fun openBook() {
		if("epub" == ebook?.ebookType || "pdf" == ebook?.ebookType
			|| "txt" == ebook?.ebookType) {
			if(ebookFile?.exists()!!) {//文件是否存在
				if("epub" == ebook?.ebookType || "txt" == ebook?.ebookType) {
					val bookPath = ebookFile!!.absolutePath
					// epub and txt go through FBReader, which needs a library Book record for the
					// path; a null lookup shows a read-failure toast instead of opening.
					val book = ApplicationData.libraryService.getBookByFile(bookPath)
					if(book != null) {
						FBReader.openBookActivity(this, book, null, ebook?.docId!!, ebook?.bookId!!, readRequestCode, ebook)
					} else {
						showToast("文件读取失败")
					}
				} else if("pdf" == ebook?.ebookType) {
					// The absolute path is parsed as a Uri with no scheme and passed as intent
					// data to MuPDFActivity together with the docId.
					val documentUri = Uri.parse(ebookFile?.absolutePath)
					val intent = Intent(this, MuPDFActivity::class.java)
					intent.action = Intent.ACTION_VIEW
					intent.data = documentUri
					intent.putExtra("bookId", ebook?.docId)
					startActivityForResult(intent, readRequestCode)
				}
			} else {

				//状态变为打开中
				showDownloadingState()
				//取消所有
				downloadQueue.cancelAll()
				// Downloads into ebookFile's own directory and name so the next openBook finds it
				// at the same path; the queue was cleared just before, so only this request runs.
				downloadRequest = NoHttp.createDownloadRequest(ebook?.ebookUrl,
					ebookFile?.parent,
					ebookFile?.name,
					true,
					false)
				// 100 is the what id handed back to the listener's callbacks, which do not use it.
				downloadQueue.add(100, downloadRequest, downloadListener)
			}
		} else if(ebook?.status == 1) {
			val intent = Intent()
			intent.putExtra("docid", ebook?.docId)
			intent.setClass(this, ImagePagerActivity::class.java)
			startActivityForResult(intent, readRequestCode)
		} else if(ebook?.status == 2 || ebook?.status == 6 || ebook?.status == 7) {//带上页码
			val intent = Intent()
			intent.putExtra("docid", ebook?.docId)
			intent.putExtra("pagenum", ebook?.readPageNumber)
			intent.setClass(this, ImagePagerActivity::class.java)
			startActivityForResult(intent, readRequestCode)
		}

	}



	/**
	 * A payment returning payResultCode, or any return from a reader, reloads the page so status
	 * and reading position are current.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if(payRequestCode == requestCode && resultCode == payResultCode) {//支付
			loadDetail()
		} else if(readRequestCode == requestCode) {//阅读返回
			loadDetail()
		}
	}

	/**
	 * Order matters: the layout must be set before initViews looks up views, and ebookId must be
	 * read before loadDetail uses it.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_ebookdetail)
		StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
		EventBusHelper.register(this)
		ebookId = intent.getIntExtra("ebookId", 0)
		initViews()
		loadDetail()
	}

	/**
	 * Clears the download queue so no download keeps running for a screen that has been destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		downloadQueue.cancelAll()
		EventBusHelper.unregister(this)
	}

	/**
	 * Fetches the book by ebookId and rebinds every view from the result. Clearing the download
	 * queue first drops any download started for the previous state. The subscription is
	 * registered with addDisposable. On failure the loading view switches to state 2 with the
	 * error code, and its retry calls this method again.
	 */
	private fun loadDetail() {
		//获取详情接口
		downloadQueue.cancelAll()
		ApiRepository.getInstance().fetchEBook(ebookId)
			.subscribe(object : NetGenericityObserver<CollegeMainBean.CollegeMainListBean.EBook>(applicationContext) {

				override fun onSuccess(result: CollegeMainBean.CollegeMainListBean.EBook?, reason: String?) {
					bindEbook(result, reason)
				}

				override fun onSubscribed(disposable: io.reactivex.disposables.Disposable?) {
					addDisposable(disposable!!)
				}

				override fun onFail(errorCode: Int,
									errorMsg: String,
									info: NetResultBean<CollegeMainBean.CollegeMainListBean.EBook>?) {
					loadingView?.setLoadingViewState(2)
					loadingView?.setTvReloadtip(errorCode)
					ToastUtils.showToast(errorMsg)
				}

				// Rebinds all views from a fresh result, so each branch sets its values explicitly
				// instead of relying on leftovers. Collection and share become clickable only now,
				// because their handlers dereference ebook.
				private fun bindEbook(result: CollegeMainBean.CollegeMainListBean.EBook?,
									reason: String?) {
					findViewById<RelativeLayout>(R.id.rlCollection).isClickable = true
					findViewById<RelativeLayout>(R.id.rlShare).isClickable = true
					loadingView?.visibility = View.GONE
					ebook = result
					//书名封面
					Glide.with(applicationContext)
						.load(ebook?.imgurl)
						.placeholder(R.drawable.default_bg)
						.dontAnimate()
						.fitCenter()
						.priority(Priority.HIGH)
						.into(findViewById<View>(R.id.inBookCover) as ZixunRadioImageView?)
					//BookName
					findViewById<TextView>(R.id.tvBookName).text = ebook?.title

					//Author
					findViewById<TextView>(R.id.tvAuthor).text = ebook?.author

					//Bookpublish
					findViewById<TextView>(R.id.tvBookPubFrom).text = "出版社：" + ebook?.ebookPress

					// Tags are cleared before adding so repeated loads do not duplicate them;
					// spacing is 5 dp vertical and 7 dp horizontal.
					findViewById<FlowLayout>(R.id.fl_layout).removeAllViews();
					findViewById<FlowLayout>(R.id.fl_layout).setmVerticalSpacing(
						ScreenUtils.dpToPx(this@EBookDetailActivity, 5f));
					findViewById<FlowLayout>(R.id.fl_layout).setmHorizontalSpacing(
						ScreenUtils.dpToPx(this@EBookDetailActivity, 7f));
					val labels = ebook?.docLabels
					if(labels != null) {
						for(index in labels.indices) {
							// Each tag's click opens the label document list for that label.
							val label = ebook?.docLabels!!.get(index)
							val lab = TextView(this@EBookDetailActivity);
							lab.setBackgroundResource(R.drawable.zhiku_home_item_lable_bg);
							lab.setTextColor(Color.parseColor("#999999"));
							lab.setTextSize(12f);
							lab.setPadding(ScreenUtils.dpToPx(this@EBookDetailActivity, 3f),
								ScreenUtils.dpToPx(this@EBookDetailActivity, 1f),
								ScreenUtils.dpToPx(this@EBookDetailActivity, 3f),
								ScreenUtils.dpToPx(this@EBookDetailActivity, 2f));
							lab.setText(label.title);
							lab.tag = (label.title);
							lab.setOnClickListener(object : View.OnClickListener {
								override fun onClick(v: View?) {
									ZhikuLabelDocListActivity.start(this@EBookDetailActivity,
										label)
								}
							})

							findViewById<FlowLayout>(R.id.fl_layout).addView(lab);
						}

					}

					//PublishDate
					findViewById<TextView>(R.id.tvBookPubTime).text =
						ebook?.publicationTime

					findViewById<TextView>(R.id.tvEditorRecomm).text =
						ebook?.recommendations

					// An empty recommendation hides both the text and its heading; the same rule
					// applies to the description and the publisher below.
					if(TextUtils.isEmpty(ebook?.recommendations)) {
						findViewById<TextView>(R.id.tvEditorRecomm).visibility =
							View.GONE
						findViewById<TextView>(R.id.tvrecomTag).visibility =
							View.GONE
					} else {
						findViewById<TextView>(R.id.tvEditorRecomm).visibility =
							View.VISIBLE
						findViewById<TextView>(R.id.tvrecomTag).visibility =
							View.VISIBLE
					}
					findViewById<TextView>(R.id.tvContentDetail).text =
						ebook?.desc
					// The collection icon follows the server value; with a status other than 1 or
					// 2 the previous icon stays.
					if(ebook != null && ebook?.collectionStatus == 1) {
						findViewById<ImageView>(R.id.ivCollection).setImageResource(
							R.drawable.icon_sc_p)
					} else if(ebook != null && ebook?.collectionStatus == 2) {
						findViewById<ImageView>(R.id.ivCollection).setImageResource(R.drawable.icon_sc)
					}
					if(TextUtils.isEmpty(ebook?.desc)) {
						findViewById<TextView>(R.id.tvContentDetail).visibility =
							View.GONE
						findViewById<TextView>(R.id.tvDetailTag).visibility =
							View.GONE
					} else {
						findViewById<TextView>(R.id.tvContentDetail).visibility =
							View.VISIBLE
						findViewById<TextView>(R.id.tvDetailTag).visibility =
							View.VISIBLE
					}
					findViewById<TextView>(R.id.tvPublisher).text =
						ebook?.publisher
					if(TextUtils.isEmpty(ebook?.publisher)) {
						findViewById<TextView>(R.id.tvPublisher).visibility =
							View.GONE
						findViewById<TextView>(R.id.tvPubTag).visibility =
							View.GONE
					} else {
						findViewById<TextView>(R.id.tvPublisher).visibility =
							View.VISIBLE
						findViewById<TextView>(R.id.tvPubTag).visibility =
							View.VISIBLE
					}
					// Status chooses the bottom bar. Statuses 1 and 2 hide the secondary button
					// and the original-price row, 3 and 4 show the secondary button with a
					// vertical price layout, 5 hides it and lays the price row out horizontally,
					// and 6 and 7 hide the price button. Statuses 3 to 5 also reset the price text
					// with paint flags 0, clearing any strike-through from an earlier discount,
					// then call refreshPrice for a coupon price.
					when(ebook?.status) {
						1 -> {
							findViewById<LinearLayout>(R.id.llOperaTion1).visibility = View.GONE
							findViewById<TextView>(R.id.tvOperation2).text = "立即阅读"
							findViewById<LinearLayout>(R.id.ll_yuanjia).visibility = View.GONE
						}

						2 -> {
							findViewById<LinearLayout>(R.id.llOperaTion1).visibility = View.GONE
							findViewById<TextView>(R.id.tvOperation2).text = "继续阅读"
							findViewById<LinearLayout>(R.id.ll_yuanjia).visibility = View.GONE
						}

						3 -> {
							findViewById<LinearLayout>(R.id.llOperaTion1).visibility = View.VISIBLE
							findViewById<LinearLayout>(R.id.ll_price).orientation = LinearLayout.VERTICAL;
							(findViewById<TextView>(R.id.tvTip1) as TextView).text = "免费阅读"
							(findViewById<TextView>(R.id.tvTip2) as TextView).text = "本月免费阅读1本电子书"
							(findViewById<TextView>(R.id.tvOperation2) as TextView).text = "立即购买"
							(findViewById<TextView>(R.id.tv_youhuijuan_price) as TextView).text = ebook?.price
							(findViewById<TextView>(R.id.tv_youhuijuan_price) as TextView).paint.flags = 0
							(findViewById<TextView>(R.id.tv_youhuijuan_tips) as TextView).visibility = View.GONE
							(findViewById<LinearLayout>(R.id.ll_yuanjia) as LinearLayout).visibility = View.VISIBLE
							refreshPrice()
						}

						4 -> {
							findViewById<LinearLayout>(R.id.llOperaTion1).visibility = View.VISIBLE
							findViewById<LinearLayout>(R.id.ll_price).orientation = LinearLayout.VERTICAL;
							(findViewById<TextView>(R.id.tvTip1) as TextView).text = "开通会员"
							(findViewById<TextView>(R.id.tvTip2) as TextView).text = "免费独享平台电子书"
							(findViewById<TextView>(R.id.tvOperation2) as TextView).text = "立即购买"
							(findViewById<TextView>(R.id.tv_youhuijuan_price) as TextView).text = ebook?.price
							(findViewById<TextView>(R.id.tv_youhuijuan_price) as TextView).paint.flags = 0
							(findViewById<TextView>(R.id.tv_youhuijuan_tips) as TextView).visibility = View.GONE
							(findViewById<LinearLayout>(R.id.ll_yuanjia) as LinearLayout).visibility = View.VISIBLE
							refreshPrice()
						}

						5 -> {
							findViewById<LinearLayout>(R.id.llOperaTion1).visibility = View.GONE
							findViewById<LinearLayout>(R.id.ll_price).orientation = LinearLayout.HORIZONTAL;
							(findViewById<TextView>(R.id.tvOperation2) as TextView).text = "立即购买"
							(findViewById<TextView>(R.id.tv_youhuijuan_price) as TextView).text = ebook?.price
							(findViewById<TextView>(R.id.tv_youhuijuan_price) as TextView).paint.flags = 0
							(findViewById<TextView>(R.id.tv_youhuijuan_tips) as TextView).visibility = View.GONE
							(findViewById<LinearLayout>(R.id.ll_yuanjia) as LinearLayout).visibility = View.VISIBLE
							refreshPrice()
						}

						6 -> {
							findViewById<LinearLayout>(R.id.ll_price).visibility = View.GONE
							findViewById<LinearLayout>(R.id.ll_price).orientation = LinearLayout.VERTICAL;
							(findViewById<TextView>(R.id.tvTip1) as TextView).text = "免费阅读"
							(findViewById<TextView>(R.id.tvTip2) as TextView).text = "您是星辰学院会员，可免费阅读"
						}
						7 -> {
							findViewById<LinearLayout>(R.id.ll_price).visibility = View.GONE
							findViewById<LinearLayout>(R.id.ll_price).orientation = LinearLayout.VERTICAL;
							(findViewById<TextView>(R.id.tvTip1) as TextView).text = "免费阅读"
							(findViewById<TextView>(R.id.tvTip2) as TextView).text = "您是个人VIP Plus，可免费阅读"
						}
					}
					// Runs after the next layout pass, when the lines are measured: an ellipsis on
					// the last line means the text is cut at the line limit, so the toggle is
					// shown. The listener removes itself after one run, and a new one is added on
					// every bind.
					findViewById<TextView>(R.id.tvEditorRecomm).viewTreeObserver.addOnGlobalLayoutListener(
						object : ViewTreeObserver.OnGlobalLayoutListener {
							override fun onGlobalLayout() {
								val ellipsisCount =
									findViewById<TextView>(R.id.tvEditorRecomm).layout.getEllipsisCount(
										findViewById<TextView>(R.id.tvEditorRecomm).lineCount - 1)
								val lineCount =
									findViewById<TextView>(R.id.tvEditorRecomm).layout.getEllipsisCount(
										findViewById<TextView>(R.id.tvEditorRecomm).lineCount - 1)
								if(ellipsisCount > 0) {
									findViewById<TextView>(R.id.tvOpenCloseRecom).visibility =
										View.VISIBLE
								} else {
									findViewById<TextView>(R.id.tvOpenCloseRecom).visibility =
										View.GONE
								}

								//删除注册的监听 (避免重复使用)
								findViewById<TextView>(R.id.tvEditorRecomm).viewTreeObserver.removeOnGlobalLayoutListener(
									this)
							}
						})

					// Same ellipsis check for the description and its toggle.
					findViewById<TextView>(R.id.tvContentDetail).viewTreeObserver.addOnGlobalLayoutListener(
						object : ViewTreeObserver.OnGlobalLayoutListener {
							override fun onGlobalLayout() {
								val ellipsisCount =
									findViewById<TextView>(R.id.tvContentDetail).layout.getEllipsisCount(
										findViewById<TextView>(R.id.tvContentDetail).lineCount - 1)
								val lineCount =
									findViewById<TextView>(R.id.tvContentDetail).layout.getEllipsisCount(
										findViewById<TextView>(R.id.tvContentDetail).lineCount - 1)

								if(ellipsisCount > 0) {
									findViewById<TextView>(R.id.tvOpenCloseDetail).visibility =
										View.VISIBLE
								} else {
									findViewById<TextView>(R.id.tvOpenCloseDetail).visibility =
										View.GONE
								}
								findViewById<TextView>(R.id.tvContentDetail).viewTreeObserver.removeOnGlobalLayoutListener(
									this)
							}
						})

					// Same ellipsis check for the publisher text and its toggle.
					findViewById<TextView>(R.id.tvPublisher).viewTreeObserver.addOnGlobalLayoutListener(
						object : ViewTreeObserver.OnGlobalLayoutListener {
							override fun onGlobalLayout() {
								val ellipsisCount =
									findViewById<TextView>(R.id.tvPublisher).layout.getEllipsisCount(
										findViewById<TextView>(R.id.tvPublisher).lineCount - 1)
								val lineCount =
									findViewById<TextView>(R.id.tvPublisher).layout.getEllipsisCount(
										findViewById<TextView>(R.id.tvPublisher).lineCount - 1)
								if(ellipsisCount > 0) {
									findViewById<TextView>(R.id.tvOpenClosePub).visibility =
										View.VISIBLE
								} else {
									findViewById<TextView>(R.id.tvOpenClosePub).visibility =
										View.GONE
								}
								findViewById<TextView>(R.id.tvPublisher).viewTreeObserver.removeOnGlobalLayoutListener(
									this)
							}
						})
					//处理下载
					if(!"epub".equals(ebook?.ebookType) && !"pdf".equals(ebook?.ebookType)
						&& !"txt".equals(ebook?.ebookType)) {
						// Books that are not epub, pdf or txt have no local file, so the trial
						// button hides and the method returns early, leaving ebookFile untouched.
						findViewById<LinearLayout>(R.id.detail_shidu_ll).visibility =
							View.GONE
						return
					}

					// The path is the download directory plus bookId and type; for example bookId
					// 512 and pdf give <dir>512.pdf. No separator is added, so any slash must come
					// from ebookDownloadDir.
					ebookFile = File(
						appData?.ebookDownloadDir + ebook?.bookId + "." + ebook?.ebookType)


					// An existing file shows the completed text and hides the progress views;
					// otherwise the bar resets to 0 for a fresh download.
					if(ebookFile?.exists()!!) {
						findViewById<TextView>(R.id.download_progress_tips).text = "下载：已完成"
						findViewById<ProgressBar>(R.id.download_progress_pb).visibility = View.GONE
						findViewById<TextView>(R.id.download_progress_text).visibility =
							View.GONE
					} else {
						findViewById<TextView>(R.id.download_progress_tips).text = "下载："
						findViewById<ProgressBar>(R.id.download_progress_pb).progress = 0
						findViewById<TextView>(R.id.download_progress_text).text = "0%"
						findViewById<ProgressBar>(R.id.download_progress_pb).visibility =
							View.VISIBLE
						findViewById<TextView>(R.id.download_progress_text).visibility =
							View.VISIBLE
					}
					// The trial button shows only for statuses outside 1, 2, 6 and 7.
					val status = ebook?.status
					if(status == 1 || status == 2 || status == 6 || status == 7) {
						findViewById<LinearLayout>(R.id.detail_shidu_ll).visibility =
							View.GONE
					} else {
						findViewById<LinearLayout>(R.id.detail_shidu_ll).visibility =
							View.VISIBLE
					}

				}

			})
	}

	/**
	 * 刷新优惠券后的价格
	 */
	private fun refreshPrice() {
		// Called only from the status 3 to 5 branches of bindEbook. A failed request leaves the
		// plain price that bindEbook already set.
		ApiRepository.getInstance().fetchYouhuiPrice("24", "26", ebookId.toString())
			.subscribe(object : NetGenericityObserver<YouhuiPriceBean>(applicationContext) {

				override fun onSuccess(result: YouhuiPriceBean?, reason: String?) {
					bindPrice(result, reason)
				}

				override fun onSubscribed(disposable: io.reactivex.disposables.Disposable?) {
					addDisposable(disposable!!)
				}

				override fun onFail(errorCode: Int,
									errorMsg: String,
									info: NetResultBean<YouhuiPriceBean>) {

				}

				// Only type 1 changes the view: the original price is struck through and the main
				// button shows the price after the coupon. For example, originalPrice 30 and
				// actualPrice 20 display 30 crossed out and 券后：20.
				private fun bindPrice(data: YouhuiPriceBean?, reason: String?) {
					if(data != null && data.type == 1) {
						findViewById<LinearLayout>(R.id.ll_yuanjia).visibility = View.VISIBLE
						findViewById<TextView>(R.id.tv_youhuijuan_tips).visibility = View.VISIBLE
						findViewById<TextView>(R.id.tv_youhuijuan_price).text = data.originalPrice
						findViewById<TextView>(R.id.tv_youhuijuan_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
						findViewById<TextView>(R.id.tvOperation2).text = "券后：" + data.actualPrice
					}
				}
			})
	}

	/**
	 * Registers the click handlers and adds the loading overlay. Collection and share start
	 * unclickable so their handlers cannot run before a bean is bound.
	 */
	private fun initViews() {
		findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener(this)
		findViewById<RelativeLayout>(R.id.rlCollection).setOnClickListener(this)
		findViewById<RelativeLayout>(R.id.rlShare).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.llOperaTion1).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.ll_price).setOnClickListener(this)
		findViewById<TextView>(R.id.tvOpenCloseRecom).setOnClickListener(this)
		findViewById<TextView>(R.id.tvOpenCloseDetail).setOnClickListener(this)
		findViewById<TextView>(R.id.tvOpenClosePub).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.detail_shidu_ll).setOnClickListener(this)

		// Built with the application context and placed over rlParent; it starts in state 1 and
		// loadDetail switches it to 2 on failure.
		loadingView = LoadingView(applicationContext)
		loadingView?.setLoadingViewState(1)
		loadingView?.setLoadingListener(object : LoadingView.LoadingViewListener {
			override fun load() {
				loadDetail()
			}
		})
		findViewById<RelativeLayout>(R.id.rlParent).addView(loadingView!!)

		findViewById<RelativeLayout>(R.id.rlCollection).isClickable = false
		findViewById<RelativeLayout>(R.id.rlShare).isClickable = false
	}


	companion object Launcher {
		/**
		 * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
		 */
		fun start(context: Context, ebookId: Int) {
			val intent = Intent(context, EBookDetailActivity::class.java)
			if(context !is Activity) {
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			}
			intent.putExtra("ebookId", ebookId)
			context.startActivity(intent)
		}
	}

	/**
	 * Idle state: unlocks the three action buttons and, using the same status split, restores the
	 * label that showDownloadingState replaced.
	 */
	private fun showTrialState() {//显示 试读状态
		findViewById<TextView>(R.id.detail_shidu_tv).text = "试读"
		findViewById<ImageView>(R.id.detail_shidu_iv).setImageResource(R.drawable.dzssd_icon)
		findViewById<LinearLayout>(R.id.detail_shidu_ll).isClickable = true
		findViewById<LinearLayout>(R.id.ll_price).isClickable = true
		findViewById<LinearLayout>(R.id.llOperaTion1).isClickable = true
		when(ebook?.status) {
			1, 2 -> {
				(findViewById<TextView>(R.id.tvOperation2) as TextView).text = if(ebook?.status == 2) "继续阅读" else "立即阅读"
			}
			6, 7 -> {
				(findViewById<TextView>(R.id.tvTip1) as TextView).text = "免费阅读"
			}
		}
	}

	/**
	 * Locks the trial button, plus the price button for statuses 1 and 2 or the secondary button
	 * for 6 and 7, and labels the locked button as opening. Statuses 3 to 5 leave those buttons
	 * clickable.
	 */
	private fun showDownloadingState() {//显示 打开中 状态
		findViewById<LinearLayout>(R.id.detail_shidu_ll).isClickable = false
		findViewById<TextView>(R.id.detail_shidu_tv).text = "打开中"
		findViewById<ImageView>(R.id.detail_shidu_iv).setImageResource(R.drawable.dzsxz_icon)
		when(ebook?.status) {
			1, 2 -> {
				findViewById<LinearLayout>(R.id.ll_price).isClickable = false
				(findViewById<TextView>(R.id.tvOperation2) as TextView).text = "打开中"
			}
			6, 7 -> {
				findViewById<LinearLayout>(R.id.llOperaTion1).isClickable = false
				(findViewById<TextView>(R.id.tvTip1) as TextView).text = "打开中"
			}
		}
	}
}
