/*
 * Builds the HTTP endpoint URLs the app calls by joining fixed paths to two bases: one for the API
 * and one for web pages shown in the app. All fields are compile-time constants, so their values
 * are inlined wherever they are used. Callers append any ids or query values themselves. For
 * example, share ends in "?id=" and getinvoice ends in "?originalCode=", waiting for a value.
 */
package com.galrenex.state;

/**
 * description ：http地址管理
 *
 */
public class UrlBean {

    /**
     * This is the base for API endpoints and ends in a slash. getToken therefore resolves to this
     * base followed directly by account/oauth/token.
     */
    private final static String beseUrl="https://api.portal.example/";

    /**
     * This is the base for web pages rather than API calls. The download, privilege, protocol and
     * share pages are built on it.
     */
    private final static String webUrl="https://web.portal.example/";

    //登陆+获取token
    public final static String getToken=beseUrl+"account/oauth/token";//直接登陆
    public final static String register=beseUrl+"account/users/register";//注册

    //app下载页
    public final static String downloadApp=webUrl+"page/downloadApp.html";//app下载

    //获取手机验证码
    public final static String getCode=beseUrl+"account/validate-codes";

    /**
     * Paths that start with a slash are still joined directly to beseUrl, with no normalising
     * step.
     */
    public final static String change_phone=beseUrl+"/account/users/change-phone";//修改手机号

    //获取用户信息
    public final static String getUserDetails=beseUrl+"/account/users/";

    //获取公司id
    public final static String user_companies=beseUrl+"/account/user-companies";

    //获取是否是超级管理员
    public final static String is_company_admin=beseUrl+"/account/users/is-company-admin";

    //获取未读消息
    public final static String unread_mails=beseUrl+"/message/unread-mails";

    //设置已读
    public final static String message=beseUrl+"/message/mails/";


    /**认证**/
    //企业
    public final static String companies=beseUrl+"/account/companies";
    //role
    public final static String roles=beseUrl+"/account/roles";
    //region
    public final static String regions=beseUrl+"/region/regions";

    /**消息**/
    public final static String get_unread=beseUrl+"message/mails/get-unread";

    /**跳转到网页**/
    public final static String auth=webUrl+"page/showPrivilege.html";//app提交认证后显示
    /**
     * The web pages build on webUrl, not beseUrl, so moving the API host leaves these two
     * addresses unchanged.
     */
    public final static String agreement=webUrl+"page/userProtocol.html";//认证协议

    /**物流仓储**/
    public final static String ticket_categories=beseUrl+"/permit/ticket-categories";//种类
    /**
     * The permit endpoints for ticket categories and ticket checks sit under /permit/.
     */
    public final static String in_outs=beseUrl+"/permit/in-outs";//验票

    public final static String steels=beseUrl+"/storage/steels";
    public final static String warehouses=beseUrl+"/storage/warehouses";//出门

    //物品分类
    public final static String categories_list=beseUrl+"/storage/categories";
    /**
     * This holds the same URL as categories_list just above, so both names reach one endpoint.
     */
    public final static String categories=beseUrl+"/storage/categories";

    //搜索列表
    public final static String storages=beseUrl+"/storage/storages";
    //图片上传
    public final static String put_oss=beseUrl+"/resource/resources/put-oss";
    //post获取出门信息,
    public final static String storage_multiple=beseUrl+"/storage/storages/multiple";



    /**物业**/
    public final static String districts=beseUrl+"/account/districts";//获取district
    /**
     * The property group resolves districts under /account/ and house numbers under /management/.
     */
    public final static String house_numbers=beseUrl+"/management/house-numbers";//获取house

    /**信息**/
    public final static String info_banners=beseUrl+"/info/banners";//获取首页banner
    /**
     * The home page info endpoints (banners, run state and inventories) all sit under /info/.
     */
    public final static String starts=beseUrl+"/info/starts";//获取首页运行状态
    public final static String inventories=beseUrl+"/info/inventories";//库存

    /**搜索关键字**/
    public final static String keywordList=beseUrl+"/storage/storages/keywordList";//获取keywordList
    /**
     * The search history stored on the server sits next to the keyword list, under /storage/.
     */
    public final static String history_searchs=beseUrl+"/storage/history-searchs";//获取保存后台的记录


    /**首页权限**/
    public final static String authentications=beseUrl+"/account/authentications";//获取首页权限
    public final static String company_users=beseUrl+"/account/users/company-users";//获取员工
    /**
     * One URL is used both to delete a card manager and to list the card managers.
     */
    public final static String cards=beseUrl+"/account/cards";//删除名片管理人：card、获取名片管理人的列表
    public final static String informations=beseUrl+"/info/informations";//获取首页信息



    /**过磅**/
    public final static String storage_records=beseUrl+"/storage/storage-records";//出门记录

    /**首页统计**/
    public final static String ticketCount=beseUrl+"/permit/ticket-report/ticketCount";//获取需要出门的数量
    /**
     * The ticket-report counters share the /permit/ticket-report/ path and differ only in their
     * last segment.
     */
    public final static String ticketMonthCoun=beseUrl+"/permit/ticket-report/ticketMonthCount";//获取历史的过磅数量
    public final static String ticketWeight=beseUrl+"/permit/ticket-report/ticketWeight";//获取过磅重量
    /**
     * These two vehicle counters sit under permit/vehicles/ instead of ticket-report.
     */
    public final static String tradeIndexCount=beseUrl+"permit/vehicles/tradeIndexCount";//计算交易单的完成量
    public final static String vehicleCount=beseUrl+"permit/vehicles/vehicleCount";//车辆数量

    /**物业**/
    public final static String management_repairs=beseUrl+"/management/repairs";//报修列表
    public final static String power_streams=beseUrl+"/management/power-streams";//费用查询
    /**
     * This is power_streams with a /power segment added. water_streams_2018 below is built the
     * same way from water_streams.
     */
    public final static String power_streams_2018=beseUrl+"/management/power-streams/power";//费用查询管理员
    public final static String property_streams=beseUrl+"/management/property-streams";//物业费
    /**
     * This property unit-price endpoint sits under power-streams, not under property_streams
     * above.
     */
    public final static String property=beseUrl+"/management/power-streams/property";//物业单价
    public final static String water_streams=beseUrl+"/management/water-streams";//水费
    public final static String water_streams_2018=beseUrl+"/management/water-streams/water";//水费
    /**
     * This is a full literal rather than being built from beseUrl, so changing beseUrl does not
     * affect it.
     */
    public final static String quotations="https://api.portal.example/info/quotations/list";//引用查看行情

    /**电子票据**/
    public final static String permit_tickets=beseUrl+"/permit/tickets";//票据列表

    /**更新**/
    public final static String upgrade=beseUrl+"/tools/upgrade-apps";//更新接口

    /**分享**/
    public final static String share=webUrl+"page/share_card?id=";//网页地址

    /**发票**/
    public final static String getinvoice=beseUrl+"/tools/use-invoice-persons/getinvoice?originalCode=";//查看发票结果
    
    
}
