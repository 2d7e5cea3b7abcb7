/*
 * Exposes one static entry point per server endpoint, so a screen can post a JSON request body and
 * receive a typed response bean through a callback. Almost every method follows the same sequence:
 * it creates a ProgressDialog for the calling Activity, and fills a PostJsonHolder with the
 * endpoint path, the activity, the dialog, the ShowData callback, the request bean and sometimes
 * an ErrorCallBack. It then shows the dialog unless the activity is finishing, and wraps the
 * holder in a PostJsonRequest that carries the response bean class. Finally it queues that request
 * on the shared HttpConnect instance. The class keeps no mutable state of its own; only the
 * constant endpoint paths and the configurable base address are shared.
 */
package com.garteno.youjiajiadriver.http;

import android.app.Activity;
import android.app.Dialog;

import com.garteno.youjiajiadriver.http.bean.ActualAddressDataBean;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeDataBean;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeSummaryDataBean;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;
import com.garteno.youjiajiadriver.http.bean.ConfirmOrderSendExpireBean;
import com.garteno.youjiajiadriver.http.bean.FindMessageAppBean;
import com.garteno.youjiajiadriver.http.bean.FindMessageListAppBean;
import com.garteno.youjiajiadriver.http.bean.FindPageBean;
import com.garteno.youjiajiadriver.http.bean.GetForgetCodeBean;
import com.garteno.youjiajiadriver.http.bean.GetInfoBean;
import com.garteno.youjiajiadriver.http.bean.GetOneOrderSendBean;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentBean;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentRuleBean;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageBean;
import com.garteno.youjiajiadriver.http.bean.InsertFeedBackBean;
import com.garteno.youjiajiadriver.http.bean.LocationBean;
import com.garteno.youjiajiadriver.http.bean.LoginBean;
import com.garteno.youjiajiadriver.http.bean.ReCalcBean;
import com.garteno.youjiajiadriver.http.bean.SetOrderCommentRuleBean;
import com.garteno.youjiajiadriver.http.bean.UpdataCommentBean;
import com.garteno.youjiajiadriver.http.bean.UpdataFinishBean;
import com.garteno.youjiajiadriver.http.bean.UpdateHeadImgBean;
import com.garteno.youjiajiadriver.http.bean.UpdatePasswordBean;
import com.garteno.youjiajiadriver.http.bean.UpdatePwdBean;
import com.garteno.youjiajiadriver.http.bean.UpdateStateBean;
import com.garteno.youjiajiadriver.http.bean.UploadReceiptDataBean;
import com.garteno.youjiajiadriver.http.postbean.ActualAddressPostBean;
import com.garteno.youjiajiadriver.http.postbean.AllOrderJudgePostBean;
import com.garteno.youjiajiadriver.http.postbean.AllOrderJudgeSummaryPostBean;
import com.garteno.youjiajiadriver.http.postbean.CheckVersionPostBean;
import com.garteno.youjiajiadriver.http.postbean.ConfirmOrderSendExpirePostBean;
import com.garteno.youjiajiadriver.http.postbean.FindMessageAppPostBean;
import com.garteno.youjiajiadriver.http.postbean.FindMessageListAppPostBean;
import com.garteno.youjiajiadriver.http.postbean.FindPagePostBean;
import com.garteno.youjiajiadriver.http.postbean.GetForgetCodePostBean;
import com.garteno.youjiajiadriver.http.postbean.GetInfoPostBean;
import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendPostBean;
import com.garteno.youjiajiadriver.http.postbean.GetOrderCommentPostBean;
import com.garteno.youjiajiadriver.http.postbean.GetOrderCommentRulePostBean;
import com.garteno.youjiajiadriver.http.postbean.GetSendOrderPagePostBean;
import com.garteno.youjiajiadriver.http.postbean.InsertFeedBackPostBean;
import com.garteno.youjiajiadriver.http.postbean.LocationPostBean;
import com.garteno.youjiajiadriver.http.postbean.LoginPostBean;
import com.garteno.youjiajiadriver.http.postbean.ReCalcPostBean;
import com.garteno.youjiajiadriver.http.postbean.SendingOrderPostBean;
import com.garteno.youjiajiadriver.http.postbean.SetOrderCommentRulePostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdataCommentPostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdataFinishPostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdateHeadImgPostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdatePassWordPostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdatePwdPostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdateStatePostBean;
import com.garteno.youjiajiadriver.http.postbean.UploadReceiptPostBean;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.bm.base.volley.HttpConnect;
import com.bm.base.widget.ProgressDialog;

/**
 * Holds only static constants and static methods, so callers never create an instance. Each call
 * builds its own dialog, holder and request, which means concurrent calls from different screens
 * do not share any per-request objects here.
 */
public class HttpService {
	/**
	 * Reads the base address from the JVM system property "gate.url" and otherwise uses the fixed
	 * default. Because the field is static final, the property is read once when the class
	 * initialises, so setting it later in the process changes nothing.
	 */
	public static final String IP = System.getProperty("gate.url", "http://203.0.113.10/gate/");
	/** 登录 */
	public static final String METHOD_LOGIN = "driver/login";
	/** 修改自定义密码 */
	public static final String METHOD_UPDATE_PWD = "driver/updatePwd";
	/** 忘记密码找回密码 */
	public static final String METHOD_GET_FORGET_CODE = "driver/getForgetCode";
	/** 根据手机号码获取用户信息 */
	public static final String METHOD_GET_INFO = "driver/getInfo";
	/** 意见反馈 */
	public static final String METHOD_INSERT_FEEDBACK = "driver/feedback/insertFeedback";
	/** 司机端获取待抢订单列表 */
	public static final String METHOD_GET_SEND_ORDER_PAGE = "app/driverSend/v3/getSendOrderPage";
	/** 修改密码 */
	public static final String METHOD_UPDATA_PASSWORD = "driver/updatePassword";
	/** 更新司机状态 */
	public static final String METHOD_UPDATA_STATE = "app/driverSend/v2/updateState";
	/** 查询订单详情V3.0 */
	public static final String METHOD_GET_ONE_ORDER_SEND = "app/driverSend/v3/getOneOrderSend";
	/**更新司机订单评论*/
	public static final String METHOD_UPDATE_COMMMENT = "app/driverSend/updateComment";
	/** v3.0更新订单状态 */
	public static final String METHOD_UPDATA_FINISH = "app/driverSend/v3/updateFinish";
	/**查询司机所有意见反馈记录*/
	public static final String METHOD_FIND_MESSAGE_LIST_APP = "driver/feedback/findMessageListApp";
	/**查询一条意见反馈记录**/
	public static final String METHOD_FIND_MESSAGE_APP = "driver/feedback/findMessageApp";
	/**更新头像*/
	public static final String METHOD_UPDATE_HEAD_IMG = "app/driverSend/updateheadimg";
	/**推送司机位置*/
	public static final String METHOD_LOCATION = "app/pcar/location";
	/**规则费用接口*/
	public static final String METHOD_FIND_PAGE = "app/feedback/findPage";
	/**v3.0获取当前设置的评价规则**/
	public static final String METHOD_GET_CURRENT_ORDER_COMMENT = "app/orderJudge/v3/showNowOrderJudge";
	/**v3.0获取参与评分的项目和评分规则**/
	public static final String METHOD_GET_ORDER_COMMENT_RULE = "app/orderJudge/v3/getJudgeBaseData";
	/**v3.0设置评分签**/
	public static final String METHOD_SET_ORDER_COMMENT_RULE = "app/orderJudge/v3/submitJudge";
	/**根据最新地址返回需要的公里数**/
	public static final String METHOD_CALC_SUM = "app/driverSend/v3/getCalculatePrice";
	
	
	/**v3.0根据订单编号获取正在进行中的订单**/
	public static final String GET_SENDING_ORDER = "app/driverSend/v3/getSendingOrder";
	
	/**获取司机版本号**/
	public static final String CHECK_APP_VERSION = "driver/checkVersion";
	
	/**v3.0猫叔帮取货订单司机确认送达**/
	public static final String GETACTURAL_ADDRESS = "app/driverSend/v3/getActualAddress";
	/**司机取消接单  有失败超时*/
	public static final String CONFIRM_ORDERDENDEXPIRE = "app/driverSend/v2/confirmOrderSendExpire";
	
	/**司机上传小票*/
	public static final String UPLOADVOUCHERS = "app/driverSend/v3/uploadVouchers";
	/**v3.0 根据订单id查得小票和预算提示**/
	public static final String SHOW_VOUCHERS = "app/driverSend/v3/showVouchers";
	/**查询司机所有评价**/
	public static final String ALLORDER_JUDFE = "app/orderJudge/v3/showUserAllOrderJudge";
	/**查询所有评分合计**/
	public static final String ALLORDER_JUDGESUMMERY = "app/orderJudge/v3/showUserAllOrderJudgeSummary";
	/**
	 * 登录
	 */
	public static void login( Activity activity , ShowData<LoginBean> showData , LoginPostBean postBean){
		// Creates the dialog first, so the same object can be handed to the holder and then shown
		// below. It is built on every call, even if it ends up not being shown.
		Dialog dialog = new ProgressDialog(activity);
		// Makes a fresh holder per request, and its type parameter matches the response bean, so
		// the ShowData callback and the request agree on the result type.
		PostJsonHolder<LoginBean> holder = new PostJsonHolder<LoginBean>();
		// Each setter's return value is used for the next call, so the whole configuration is one
		// expression. The holder receives the activity, dialog, callback and the request bean to
		// be sent as JSON before the request object is built from it.
		holder.setMethod(METHOD_LOGIN).setActivity(activity).setDialog(dialog).setShowData(showData)
				.setObject(postBean);
		// Skips showing the dialog when the activity is already finishing, since Android can
		// reject a window attached to a finishing activity with a BadTokenException. The request
		// is still queued in that case.
		if (!activity.isFinishing()) {
			dialog.show();
		}
		// Passes the response class explicitly because Java erases the generic type at runtime, so
		// the request cannot learn the bean type from its type parameter alone.
		PostJsonRequest<LoginBean> request = new PostJsonRequest<LoginBean>(holder, LoginBean.class);
		// Hands the request to the shared HttpConnect instance. Nothing is returned to the caller,
		// so any result or error reaches it only through the objects placed in the holder.
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 司机端获取待抢订单列表
	 */
	public static void getSendOrderPage( Activity activity , ShowData<GetSendOrderPageBean> showData , GetSendOrderPagePostBean postBean ,final boolean isShowDialog ,ErrorCallBack errorCallBack){
		// Unlike login, this variant takes isShowDialog and an ErrorCallBack. A caller can refresh
		// the order list without a blocking dialog and can react to failures separately from the
		// ShowData success path.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetSendOrderPageBean> holder = new PostJsonHolder<GetSendOrderPageBean>();
		// Attaches the ErrorCallBack in the same chain. Methods that omit it leave the holder
		// without one, so failure handling for those depends entirely on PostJsonRequest and the
		// holder.
		holder.setMethod(METHOD_GET_SEND_ORDER_PAGE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean)
				.setErrorCallBack(errorCallBack);
		// Both conditions must hold. With isShowDialog false the dialog is still constructed and
		// handed to the holder, but it is never shown.
		if (!activity.isFinishing() && isShowDialog) {
			// Stops a touch outside the dialog from dismissing it while the request is in flight.
			// Login and most single-purpose calls below do not set this, so their dialogs keep the
			// platform default.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<GetSendOrderPageBean> request = new PostJsonRequest<GetSendOrderPageBean>(holder, GetSendOrderPageBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 修改密码
	 */
	public static void updatePassword( Activity activity , ShowData<UpdatePasswordBean> showData , UpdatePassWordPostBean postBean){
		// Posts to driver/updatePassword with UpdatePassWordPostBean. This is a different endpoint
		// and bean pair from updatePwd further down, so choose by the bean type the server side
		// expects.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UpdatePasswordBean> holder = new PostJsonHolder<UpdatePasswordBean>();
		holder.setMethod(METHOD_UPDATA_PASSWORD).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<UpdatePasswordBean> request = new PostJsonRequest<UpdatePasswordBean>(holder, UpdatePasswordBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 更新司机状态
	 */
	public static void updateState( Activity activity , ShowData<UpdateStateBean> showData , UpdateStatePostBean postBean){
		// Uses the v2 path of the driver-state endpoint, while several other order calls use v3
		// paths.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UpdateStateBean> holder = new PostJsonHolder<UpdateStateBean>();
		holder.setMethod(METHOD_UPDATA_STATE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<UpdateStateBean> request = new PostJsonRequest<UpdateStateBean>(holder, UpdateStateBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 查询订单详情
	 */
	public static void getOneOrderSend( Activity activity , ShowData<GetOneOrderSendBean> showData , GetOneOrderSendPostBean postBean){
		// Fetches a GetOneOrderSendBean by POST. getSendingOrder below parses into the same bean
		// class from a different endpoint and request bean.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetOneOrderSendBean> holder = new PostJsonHolder<GetOneOrderSendBean>();
		holder.setMethod(METHOD_GET_ONE_ORDER_SEND).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<GetOneOrderSendBean> request = new PostJsonRequest<GetOneOrderSendBean>(holder, GetOneOrderSendBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 更新司机订单评价
	 */
	public static void updataComment( Activity activity , ShowData<UpdataCommentBean> showData , UpdataCommentPostBean postBean){
		// Sends the comment update with an always-shown, default-cancelable dialog and no error
		// callback.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UpdataCommentBean> holder = new PostJsonHolder<UpdataCommentBean>();
		holder.setMethod(METHOD_UPDATE_COMMMENT).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<UpdataCommentBean> request = new PostJsonRequest<UpdataCommentBean>(holder, UpdataCommentBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 司机更新订单状态
	 */
	public static void updataFinish( Activity activity , ShowData<UpdataFinishBean> showData , UpdataFinishPostBean postBean){
		// Same pattern as the other single-purpose calls, against the v3 finish endpoint, with
		// UpdataFinishBean as the parsed response type.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UpdataFinishBean> holder = new PostJsonHolder<UpdataFinishBean>();
		holder.setMethod(METHOD_UPDATA_FINISH).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<UpdataFinishBean> request = new PostJsonRequest<UpdataFinishBean>(holder, UpdataFinishBean.class);
		HttpConnect.getInstance().add(request);
	}

	/**
	 * 查询司机所有意见反馈记录
	 */
	public static void findMessageListApp( Activity activity , ShowData<FindMessageListAppBean> showData , FindMessageListAppPostBean postBean){
		// Lists feedback records. findMessageApp below fetches a single record with its own
		// request and response beans.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<FindMessageListAppBean> holder = new PostJsonHolder<FindMessageListAppBean>();
		holder.setMethod(METHOD_FIND_MESSAGE_LIST_APP).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<FindMessageListAppBean> request = new PostJsonRequest<FindMessageListAppBean>(holder, FindMessageListAppBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 查询一条意见反馈记录
	 */
	public static void findMessageApp( Activity activity , ShowData<FindMessageAppBean> showData , FindMessageAppPostBean postBean){
		// Follows the plain pattern: the dialog is shown unless the activity is finishing, and no
		// error callback is attached.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<FindMessageAppBean> holder = new PostJsonHolder<FindMessageAppBean>();
		holder.setMethod(METHOD_FIND_MESSAGE_APP).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<FindMessageAppBean> request = new PostJsonRequest<FindMessageAppBean>(holder, FindMessageAppBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 修改自定义密码
	 */
	public static void updatePwd(Activity activity , ShowData<UpdatePwdBean> showData , UpdatePwdPostBean postBean){
		// Posts to driver/updatePwd with UpdatePwdPostBean. This is separate from updatePassword
		// above, despite the similar purpose.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UpdatePwdBean> holder = new PostJsonHolder<UpdatePwdBean>();
		holder.setMethod(METHOD_UPDATE_PWD).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<UpdatePwdBean> request = new PostJsonRequest<UpdatePwdBean>(holder, UpdatePwdBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 忘记密码找回密码
	 */
	public static void getForgetCode(Activity activity , ShowData<GetForgetCodeBean> showData , GetForgetCodePostBean postBean){
		// Same sequence as login, but the holder targets the forget-code endpoint and the response
		// parses into GetForgetCodeBean.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetForgetCodeBean> holder = new PostJsonHolder<GetForgetCodeBean>();
		holder.setMethod(METHOD_GET_FORGET_CODE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<GetForgetCodeBean> request = new PostJsonRequest<GetForgetCodeBean>(holder, GetForgetCodeBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 根据手机号码获取用户信息
	 */
	public static void getInfo(Activity activity , ShowData<GetInfoBean> showData , GetInfoPostBean postBean){
		// Sends the request bean to driver/getInfo and reports through ShowData<GetInfoBean>.
		// Failures are not routed to a caller-supplied callback here.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetInfoBean> holder = new PostJsonHolder<GetInfoBean>();
		holder.setMethod(METHOD_GET_INFO).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<GetInfoBean> request = new PostJsonRequest<GetInfoBean>(holder, GetInfoBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 意见反馈
	 */
	public static void insertFeedBack(Activity activity , ShowData<InsertFeedBackBean> showData , InsertFeedBackPostBean postBean){
		// Submits feedback. The list and single-record lookups of feedback use the two findMessage
		// methods above.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<InsertFeedBackBean> holder = new PostJsonHolder<InsertFeedBackBean>();
		holder.setMethod(METHOD_INSERT_FEEDBACK).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<InsertFeedBackBean> request = new PostJsonRequest<InsertFeedBackBean>(holder, InsertFeedBackBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 更新头像
	 */
	public static void updateHeadImg(Activity activity , ShowData<UpdateHeadImgBean> showData , UpdateHeadImgPostBean postBean){
		// Posts the UpdateHeadImgPostBean as JSON. The request is built the same way as the
		// text-only calls.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UpdateHeadImgBean> holder = new PostJsonHolder<UpdateHeadImgBean>();
		holder.setMethod(METHOD_UPDATE_HEAD_IMG).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<UpdateHeadImgBean> request = new PostJsonRequest<UpdateHeadImgBean>(holder, UpdateHeadImgBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 推送司机位置
	 */
	public static void location(Activity activity , ShowData<LocationBean> showData , LocationPostBean postBean){
		// Still creates a dialog and puts it in the holder, so the holder's configuration matches
		// the other calls.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<LocationBean> holder = new PostJsonHolder<LocationBean>();
		holder.setMethod(METHOD_LOCATION).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		// Goes straight to building and queuing the request without the isFinishing check or
		// dialog.show(), so position pushes never put a dialog on screen.
		PostJsonRequest<LocationBean> request = new PostJsonRequest<LocationBean>(holder, LocationBean.class);
		HttpConnect.getInstance().add(request);
	}
	
	/**规则费用接口 */
	public static void findPage(Activity activity , ShowData<FindPageBean> showData , FindPagePostBean postBean){
		// Plain pattern against the rule-fee endpoint; the dialog is shown whenever the activity
		// is not finishing.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<FindPageBean> holder = new PostJsonHolder<FindPageBean>();
		holder.setMethod(METHOD_FIND_PAGE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<FindPageBean> request = new PostJsonRequest<FindPageBean>(holder, FindPageBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 获取当前订单的评分
	 */
	public static void getCurrentOrderComment( Activity activity , ShowData<GetOrderCommentBean> showData , GetOrderCommentPostBean postBean ,final boolean isShowDialog ){
		// Takes isShowDialog but, unlike getSendOrderPage, no ErrorCallBack. The caller can
		// suppress the dialog, but only ShowData is supplied for results.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetOrderCommentBean> holder = new PostJsonHolder<GetOrderCommentBean>();
		holder.setMethod(METHOD_GET_CURRENT_ORDER_COMMENT).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		// When isShowDialog is true the dialog is made non-cancelable on outside touch before it
		// is shown. When false, neither call happens.
		if (!activity.isFinishing() && isShowDialog) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<GetOrderCommentBean> request = new PostJsonRequest<GetOrderCommentBean>(holder, GetOrderCommentBean.class);
		HttpConnect.getInstance().add(request);
	}
	
	/**
	 * 获取评分规则和允许评分的项目
	 */
	public static void getOrderCommentRule( Activity activity , ShowData<GetOrderCommentRuleBean> showData , GetOrderCommentRulePostBean postBean ,final boolean isShowDialog ){
		// Same optional-dialog shape as getCurrentOrderComment, for the judging base data (scoring
		// items and rules).
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetOrderCommentRuleBean> holder = new PostJsonHolder<GetOrderCommentRuleBean>();
		holder.setMethod(METHOD_GET_ORDER_COMMENT_RULE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing() && isShowDialog) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<GetOrderCommentRuleBean> request = new PostJsonRequest<GetOrderCommentRuleBean>(holder, GetOrderCommentRuleBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 设置评论
	 */
	public static void setOrderCommentRule( Activity activity , ShowData<SetOrderCommentRuleBean> showData , SetOrderCommentRulePostBean postBean ,final boolean isShowDialog ){
		// Submits the judgement through the v3 submit endpoint. The response is parsed as
		// SetOrderCommentRuleBean, and the dialog is again optional via isShowDialog.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<SetOrderCommentRuleBean> holder = new PostJsonHolder<SetOrderCommentRuleBean>();
		holder.setMethod(METHOD_SET_ORDER_COMMENT_RULE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing() && isShowDialog) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<SetOrderCommentRuleBean> request = new PostJsonRequest<SetOrderCommentRuleBean>(holder, SetOrderCommentRuleBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 根据最新地址返回需要的公里数
	 */
	public static void reCalculate( Activity activity , ShowData<ReCalcBean> showData , ReCalcPostBean postBean){
		// Posts a ReCalcPostBean to the calculate-price endpoint and returns a ReCalcBean. The
		// dialog is always shown unless the activity is finishing.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<ReCalcBean> holder = new PostJsonHolder<ReCalcBean>();
		holder.setMethod(METHOD_CALC_SUM).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.show();
		}
		PostJsonRequest<ReCalcBean> request = new PostJsonRequest<ReCalcBean>(holder, ReCalcBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * v3.0根据订单编号获取正在进行中的订单
	 */
	public static void getSendingOrder( Activity activity , ShowData<GetOneOrderSendBean> showData , SendingOrderPostBean postBean , ErrorCallBack errorCallBack){
		// Response type matches getOneOrderSend, so both screens can share handling code for
		// GetOneOrderSendBean. The request bean type and endpoint differ.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<GetOneOrderSendBean> holder = new PostJsonHolder<GetOneOrderSendBean>();
		holder.setMethod(GET_SENDING_ORDER).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean)
		.setErrorCallBack(errorCallBack);
		// Shows a non-cancelable-by-touch dialog whenever the activity is alive, with no flag to
		// suppress it. An ErrorCallBack is attached as well.
		if (!activity.isFinishing()) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<GetOneOrderSendBean> request = new PostJsonRequest<GetOneOrderSendBean>(holder, GetOneOrderSendBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 获取司机版本号
	 */
	public static void checkVersion(Activity activity , ShowData<CheckVersion> showData , CheckVersionPostBean postBean){
		// The only method that builds no dialog at all, so a version check never blocks the
		// screen.
		PostJsonHolder<CheckVersion> holder = new PostJsonHolder<CheckVersion>();
		// setDialog is omitted from the chain, so the holder carries no dialog for this request.
		holder.setMethod(CHECK_APP_VERSION).setActivity(activity).setShowData(showData).setObject(postBean);
		PostJsonRequest<CheckVersion> request = new PostJsonRequest<CheckVersion>(holder, CheckVersion.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * v3.0猫叔帮取货订单司机确认送达
	 */
	public static void getActuralAddress( Activity activity , ShowData<ActualAddressDataBean> showData , ActualAddressPostBean postBean){
		// Always shows a dialog that outside touches cannot dismiss while the actual-address
		// request runs.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<ActualAddressDataBean> holder = new PostJsonHolder<ActualAddressDataBean>();
		holder.setMethod(GETACTURAL_ADDRESS).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<ActualAddressDataBean> request = new PostJsonRequest<ActualAddressDataBean>(holder, ActualAddressDataBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 司机取消接单  有失败超时
	 */
	public static void confirmOrderSendExpire(Activity activity , ShowData<ConfirmOrderSendExpireBean> showData , ConfirmOrderSendExpirePostBean postBean){
		// Uses the v2 expire-confirmation path, with a dialog that touches outside cannot dismiss.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<ConfirmOrderSendExpireBean> holder = new PostJsonHolder<ConfirmOrderSendExpireBean>();
		holder.setMethod(CONFIRM_ORDERDENDEXPIRE).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<ConfirmOrderSendExpireBean> request = new PostJsonRequest<ConfirmOrderSendExpireBean>(holder, ConfirmOrderSendExpireBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 查询所有评分合计
	 */
	public static void getAllOrder_JudgeSummery( Activity activity , ShowData<AllOrderJudgeSummaryDataBean> showData , AllOrderJudgeSummaryPostBean postBean ){
		// Shown with outside-touch cancel disabled. No ErrorCallBack is passed, unlike
		// getAllOrderJudege just below.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<AllOrderJudgeSummaryDataBean> holder = new PostJsonHolder<AllOrderJudgeSummaryDataBean>();
		holder.setMethod(ALLORDER_JUDGESUMMERY).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<AllOrderJudgeSummaryDataBean> request = new PostJsonRequest<AllOrderJudgeSummaryDataBean>(holder, AllOrderJudgeSummaryDataBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * Fetches the full list of order judgements and, unlike the summary call, accepts an
	 * ErrorCallBack for failures.
	 */
	public static void getAllOrderJudege( Activity activity , ShowData<AllOrderJudgeDataBean> showData , AllOrderJudgePostBean postBean
			,ErrorCallBack errorCallBack){
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<AllOrderJudgeDataBean> holder = new PostJsonHolder<AllOrderJudgeDataBean>();
		// The error callback is set before the request bean here. The order of these setters does
		// not matter, because the request is built only after the chain completes.
		holder.setMethod(ALLORDER_JUDFE).setActivity(activity).setDialog(dialog).setShowData(showData)
				.setErrorCallBack(errorCallBack)
				.setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<AllOrderJudgeDataBean> request = new PostJsonRequest<AllOrderJudgeDataBean>(holder, AllOrderJudgeDataBean.class);
		HttpConnect.getInstance().add(request);
	}
	/**
	 * 获取订单小票
	 */
	public static void getShowVouchers( Activity activity , ShowData<UploadReceiptDataBean> showData , UploadReceiptPostBean postBean ){
		// Reads receipts and hints for an order. It reuses the UploadReceipt request and response
		// beans but posts to SHOW_VOUCHERS.
		Dialog dialog = new ProgressDialog(activity);
		PostJsonHolder<UploadReceiptDataBean> holder = new PostJsonHolder<UploadReceiptDataBean>();
		holder.setMethod(SHOW_VOUCHERS).setActivity(activity).setDialog(dialog).setShowData(showData).setObject(postBean);
		if (!activity.isFinishing()) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		PostJsonRequest<UploadReceiptDataBean> request = new PostJsonRequest<UploadReceiptDataBean>(holder, UploadReceiptDataBean.class);
		HttpConnect.getInstance().add(request);
	}
}
