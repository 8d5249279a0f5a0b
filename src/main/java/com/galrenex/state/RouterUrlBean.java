package com.galrenex.state;

/**
 * description : 路由
 */

public class RouterUrlBean {

    /*******************引导页******************/
    public final static String StartActivity="llxg://page/StartActivity";

    /*******************主界面******************/
    public final static String MainActivity="llxg://page/MainActivity";
    /**
     * The values are complete literals rather than being built from a shared prefix, so a change
     * to the scheme or host must be made on every line.
     */
    public final static String IndexActivity="llxg://page/IndexActivity";
    public final static String ConsulationPagerActivity="llxg://page/ConsulationPagerActivity";//行情
    public final static String StoreActivity="llxg://page/StoreActivity";
    public final static String PropertyActivity="llxg://page/PropertyActivity";
    public final static String MessageActivity="llxg://page/MessageActivity";

    /*******************主要界面******************/
    public final static String AuthDetailsActivity="llxg://page/AuthDetailsActivity";//认证
    public final static String AuthListActivity="llxg://page/AuthListActivity";//认证列表
    public final static String AuthMessageActivity="llxg://page/AuthMessageActivity";//认证消息
    public final static String AdvertiseActivity="llxg://page/AdvertiseActivity";//广告
    /**
     * LoginInterceptor does not use this URI. It opens LoginActivity directly by class.
     */
    public final static String LoginActivity="llxg://page/LoginActivity";//登陆
    public final static String CompanySeeActivity="llxg://page/CompanySeeActivity";//企业详情
    public final static String CompanyAddActivity="llxg://page/CompanyAddActivity";//添加企业
    public final static String ZxingActivity="llxg://page/ZxingActivity";//二维码
    public final static String CompanyUpdataActivity="llxg://page/CompanyUpdataActivity";//企业修改
    public final static String CompanyCardListActivity="llxg://page/CompanyCardListActivity";//名片显示
    /**
     * One route serves both the full-screen card and its QR code display.
     */
    public final static String CompanyCardActivity="llxg://page/CompanyCardActivity";//名片全屏显示,二维码显示
    public final static String CompanyCardSeeActivity="llxg://page/CompanyCardSeeActivity";//名片查看
    public final static String CompanyCardUpdataActivity="llxg://page/CompanyCardUpdataActivity";//名片修改
    public final static String AddAdminActivity="llxg://page/AddAdminActivity";//添加工人
    public final static String ShareActivity="llxg://page/ShareActivity";//分享
    public final static String UpdateAdminActivity="llxg://page/UpdateAdminActivity";//修改工人权限
    public final static String MeUpdataPhoneActivity="llxg://page/MeUpdataPhoneActivity";//修改手机
    public final static String MeAdminListActivity="llxg://page/MeAdminListActivity";//员工列表

    /**认证**/
    public final static String AgreementActivity="llxg://page/AgreementActivity";//协议

    /**物流仓储**/
    public final static String GoodsOutActivity="llxg://page/GoodsOutActivity";//出门
    /**
     * The storage group covers image viewing, search, the cart, out-door orders, the stock table
     * and invoice results.
     */
    public final static String TaskBigImgActivity="llxg://page/TaskBigImgActivity";//查看图片
    public final static String SearchIndexListActivity="llxg://page/SearchIndexListActivity";//全部的搜索
    public final static String SearchListActivity="llxg://page/SearchListActivity";//搜索列表
    /**
     * This has the same label as StoreRecordActivity below, but the URIs differ, so the router
     * treats them as two separate routes.
     */
    public final static String GoodsRecordActivity="llxg://page/GoodsRecordActivity";//出门记录
    public final static String StoreCartListActivity="llxg://page/StoreCartListActivity";//购物车列表
    public final static String StoreSendActivity="llxg://page/StoreSendActivity";//提交出门订单
    public final static String StoreTableActivity="llxg://page/StoreTableActivity";//库存表
    public final static String InvoiceResultsActivity="llxg://page/InvoiceResultsActivity";//查看票据结果
    public final static String StoreRecordActivity="llxg://page/StoreRecordActivity";//出门记录


    /**物业**/
    public final static String RepairListActivity="llxg://page/RepairListActivity";//报修列表
    /**
     * The repair routes cover listing, details, adding and evaluating. They follow the same
     * prefix-plus-class-name form as the main screens.
     */
    public final static String RepairDetailsActivity="llxg://page/RepairDetailsActivity";//报修详情
    public final static String RepairAddActivity="llxg://page/RepairAddActivity";//添加报修
    public final static String RepairEvaluateActivity="llxg://page/RepairEvaluateActivity";//报修评价
    /**
     * The three fee screens for electricity, water and property share PriceDetailsActivity below
     * for the detail view of a charge.
     */
    public final static String ElectricPriceActivity="llxg://page/ElectricPriceActivity";//电费
    public final static String WaterPriceActivity="llxg://page/WaterPriceActivity";//水费
    public final static String PropertyPriceActivity="llxg://page/PropertyPriceActivity";//物业费
    public final static String PriceDetailsActivity="llxg://page/PriceDetailsActivity";//费用详情页

    /**任务**/
    public final static String ActionGetAuthenticationsList="llxg://page/action/ActionGetAuthenticationsList";//任务消息
    public final static String ActionPostCardList="llxg://page/action/ActionPostCardList";//获取名片列表
    public final static String ActionAdvertiseDownload="llxg://page/action/ActionAdvertiseDownload";//广告

    /***消息***/
    public final static String MessageDetailsActivity="llxg://page/MessageDetailsActivity";//消息详情页

    /***信息***/
    public final static String BannerDeltailsActivity="llxg://page/BannerDeltailsActivity";//banner详情页
    public final static String SelectCompanyActivity="llxg://page/SelectCompanyActivity";//选择企业
}
