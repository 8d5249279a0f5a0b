package com.galrenex.router;

import com.galrenex.MainActivity;
import com.galrenex.action.ActionAdvertiseDownload;
import com.galrenex.action.ActionGetAuthenticationsList;
import com.galrenex.action.ActionPostCardList;
import com.galrenex.activity.AddAdminActivity;
import com.galrenex.activity.AdvertiseActivity;
import com.galrenex.activity.AgreementActivity;
import com.galrenex.activity.AuthDetailsActivity;
import com.galrenex.activity.AuthListActivity;
import com.galrenex.activity.AuthMessageActivity;
import com.galrenex.activity.BannerDeltailsActivity;
import com.galrenex.activity.CityStockActivity;
import com.galrenex.activity.CompanyCardActivity;
import com.galrenex.activity.CompanyCardListActivity;
import com.galrenex.activity.CompanyCardSeeActivity;
import com.galrenex.activity.CompanyCardUpdataActivity;
import com.galrenex.activity.ConsulationPagerActivity;
import com.galrenex.activity.ElectricPriceActivity;
import com.galrenex.activity.GoodsOutActivity;
import com.galrenex.activity.GoodsRecordActivity;
import com.galrenex.activity.IndexActivity;
import com.galrenex.activity.InvoiceResultsActivity;
import com.galrenex.activity.LoginActivity;
import com.galrenex.activity.MeAdminListActivity;
import com.galrenex.activity.MeUpdataPhoneActivity;
import com.galrenex.activity.MessageActivity;
import com.galrenex.activity.MessageDetailsActivity;
import com.galrenex.activity.PriceDetailsActivity;
import com.galrenex.activity.PropertyActivity;
import com.galrenex.activity.PropertyPriceActivity;
import com.galrenex.activity.QuotationActivity;
import com.galrenex.activity.RepairAddActivity;
import com.galrenex.activity.RepairDetailsActivity;
import com.galrenex.activity.RepairEvaluateActivity;
import com.galrenex.activity.RepairListActivity;
import com.galrenex.activity.SearchIndexListActivity;
import com.galrenex.activity.SearchListActivity;
import com.galrenex.activity.SelectCompanyActivity;
import com.galrenex.activity.ShareActivity;
import com.galrenex.activity.StartActivity;
import com.galrenex.activity.StoreActivity;
import com.galrenex.activity.StoreCartListActivity;
import com.galrenex.activity.StoreRecordActivity;
import com.galrenex.activity.StoreSendActivity;
import com.galrenex.activity.StoreTableActivity;
import com.galrenex.activity.TaskBigImgActivity;
import com.galrenex.activity.UpdateAdminActivity;
import com.galrenex.activity.WaterPriceActivity;
import com.galrenex.activity.ZxingActivity;
import com.galrenex.activity.company.CompanyAddActivity;
import com.galrenex.activity.company.CompanySeeActivity;
import com.galrenex.activity.company.CompanyUpdataActivity;
import com.galrenex.state.LoginInterceptor;
import com.garrotra.nonview.router.executors.MainThreadExecutor;
import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.CreatorRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * The three create methods are independent; none reads another's result or any field, so they can
 * be called in any order and repeatedly.
 */
public class RouterRuleCreator implements RouteCreator {
    /**
     * Returns the screen table, 49 entries each keyed by a URI string that callers must match
     * exactly, including case.
     */
    @Override
    public Map<String, ActivityRouteRule> createActivityRouteRules() {
        // Keys must stay unique: a second put with the same string replaces the earlier rule, and
        // the first rule is lost without any error.
        Map<String, ActivityRouteRule> rules = new HashMap<>();
		// Parameter names are passed as written with their int codes; this rule gives "userid" the
		// code 2 and the other six names -1.
		rules.put("llxg://page/AddAdminActivity", new ActivityRouteRule(AddAdminActivity.class).addParam("img", -1).addParam("companyId", -1).addParam("name", -1).addParam("position", -1).addParam("id", -1).addParam("type", -1).addParam("userid", 2));
		rules.put("llxg://page/AdvertiseActivity", new ActivityRouteRule(AdvertiseActivity.class).addParam("data", -1));
		rules.put("llxg://page/AgreementActivity", new ActivityRouteRule(AgreementActivity.class).addParam("title", -1).addParam("url", -1));
		// setInterceptors(LoginInterceptor.class) is the only interceptor used in this table;
		// routes without the call have no interceptor set here.
		rules.put("llxg://page/AuthDetailsActivity", new ActivityRouteRule(AuthDetailsActivity.class).addParam("json", -1).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/AuthListActivity", new ActivityRouteRule(AuthListActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/AuthMessageActivity", new ActivityRouteRule(AuthMessageActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/BannerDeltailsActivity", new ActivityRouteRule(BannerDeltailsActivity.class).addParam("title", -1).addParam("url", -1));
		// A rule with no addParam call declares no parameters for its screen.
		rules.put("llxg://page/CityStockActivity", new ActivityRouteRule(CityStockActivity.class));
		rules.put("llxg://page/CompanyAddActivity", new ActivityRouteRule(CompanyAddActivity.class).setInterceptors(LoginInterceptor.class));
		// The same parameter name can carry different codes on different routes: "id" is 2 here
		// but -1 on AddAdminActivity, RepairDetailsActivity and others, so a code must be checked
		// per rule and not copied across.
		rules.put("llxg://page/CompanySeeActivity", new ActivityRouteRule(CompanySeeActivity.class).addParam("isUpdata", 6).addParam("id", 2).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/CompanyUpdataActivity", new ActivityRouteRule(CompanyUpdataActivity.class).addParam("id", 2).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/CompanyCardActivity", new ActivityRouteRule(CompanyCardActivity.class).addParam("cardID", 2).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/CompanyCardListActivity", new ActivityRouteRule(CompanyCardListActivity.class).setInterceptors(LoginInterceptor.class));
		// CompanyCardSeeActivity takes "id" and "type" yet has no interceptor, unlike
		// CompanyCardActivity and CompanyCardUpdataActivity, which both attach LoginInterceptor.
		rules.put("llxg://page/CompanyCardSeeActivity", new ActivityRouteRule(CompanyCardSeeActivity.class).addParam("id", 2).addParam("type", 2));
		rules.put("llxg://page/CompanyCardUpdataActivity", new ActivityRouteRule(CompanyCardUpdataActivity.class).addParam("cardID", 2).setInterceptors(LoginInterceptor.class));
		// Codes may differ within one rule: "type" is 2 while "id" and "url" are -1.
		rules.put("llxg://page/ConsulationPagerActivity", new ActivityRouteRule(ConsulationPagerActivity.class).addParam("id", -1).addParam("type", 2).addParam("url", -1));
		rules.put("llxg://page/ElectricPriceActivity", new ActivityRouteRule(ElectricPriceActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/GoodsOutActivity", new ActivityRouteRule(GoodsOutActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/GoodsRecordActivity", new ActivityRouteRule(GoodsRecordActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/IndexActivity", new ActivityRouteRule(IndexActivity.class));
		rules.put("llxg://page/InvoiceResultsActivity", new ActivityRouteRule(InvoiceResultsActivity.class).addParam("data", -1).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/LoginActivity", new ActivityRouteRule(LoginActivity.class));
		rules.put("llxg://page/MeAdminListActivity", new ActivityRouteRule(MeAdminListActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/MessageActivity", new ActivityRouteRule(MessageActivity.class).setInterceptors(LoginInterceptor.class));
		// Parameters are added in call order; four names are declared here, all with the code -1.
		rules.put("llxg://page/MessageDetailsActivity", new ActivityRouteRule(MessageDetailsActivity.class).addParam("des", -1).addParam("time", -1).addParam("id", -1).addParam("title", -1));
		rules.put("llxg://page/MeUpdataPhoneActivity", new ActivityRouteRule(MeUpdataPhoneActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/PriceDetailsActivity", new ActivityRouteRule(PriceDetailsActivity.class).addParam("id", -1).addParam("type", -1));
		rules.put("llxg://page/PropertyActivity", new ActivityRouteRule(PropertyActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/PropertyPriceActivity", new ActivityRouteRule(PropertyPriceActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/QuotationActivity", new ActivityRouteRule(QuotationActivity.class));
		rules.put("llxg://page/RepairAddActivity", new ActivityRouteRule(RepairAddActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/RepairDetailsActivity", new ActivityRouteRule(RepairDetailsActivity.class).addParam("id", -1).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/RepairEvaluateActivity", new ActivityRouteRule(RepairEvaluateActivity.class).addParam("id", -1).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/RepairListActivity", new ActivityRouteRule(RepairListActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/SearchIndexListActivity", new ActivityRouteRule(SearchIndexListActivity.class).addParam("key", -1));
		rules.put("llxg://page/SearchListActivity", new ActivityRouteRule(SearchListActivity.class).addParam("key", -1));
		rules.put("llxg://page/SelectCompanyActivity", new ActivityRouteRule(SelectCompanyActivity.class).addParam("type", 2).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/ShareActivity", new ActivityRouteRule(ShareActivity.class));
		rules.put("llxg://page/StartActivity", new ActivityRouteRule(StartActivity.class));
		rules.put("llxg://page/StoreActivity", new ActivityRouteRule(StoreActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/StoreCartListActivity", new ActivityRouteRule(StoreCartListActivity.class));
		rules.put("llxg://page/StoreRecordActivity", new ActivityRouteRule(StoreRecordActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/StoreSendActivity", new ActivityRouteRule(StoreSendActivity.class));
		rules.put("llxg://page/StoreTableActivity", new ActivityRouteRule(StoreTableActivity.class).addParam("id", -1).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/TaskBigImgActivity", new ActivityRouteRule(TaskBigImgActivity.class).addParam("title", -1).addParam("url", -1).setInterceptors(LoginInterceptor.class));
		// Parameter names are case-sensitive, so "TYPE" here is a different name from the
		// lowercase "type" used by other routes.
		rules.put("llxg://page/UpdateAdminActivity", new ActivityRouteRule(UpdateAdminActivity.class).addParam("id", -1).addParam("TYPE", -1));
		rules.put("llxg://page/WaterPriceActivity", new ActivityRouteRule(WaterPriceActivity.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/ZxingActivity", new ActivityRouteRule(ZxingActivity.class));
		rules.put("llxg://page/MainActivity", new ActivityRouteRule(MainActivity.class));
        return rules;
    }

    @Override
    public Map<String, ActionRouteRule> createActionRouteRules() {
        Map<String, ActionRouteRule> rules = new HashMap<>();
		// Every action rule names MainThreadExecutor as its executor class; only this first action
		// has no interceptor.
		rules.put("llxg://page/action/ActionAdvertiseDownload", new ActionRouteRule(ActionAdvertiseDownload.class).setExecutorClass(MainThreadExecutor.class));
		// Calls chain in either order, since both setExecutorClass and setInterceptors return a
		// rule that accepts further calls.
		rules.put("llxg://page/action/ActionGetAuthenticationsList", new ActionRouteRule(ActionGetAuthenticationsList.class).setExecutorClass(MainThreadExecutor.class).setInterceptors(LoginInterceptor.class));
		rules.put("llxg://page/action/ActionPostCardList", new ActionRouteRule(ActionPostCardList.class).setExecutorClass(MainThreadExecutor.class).setInterceptors(LoginInterceptor.class));
        return rules;
    }

    /**
     * Returns the creator table, which holds no rules.
     */
    @Override
    public Map<String, CreatorRouteRule> createCreatorRouteRule() {
        Map<String, CreatorRouteRule> rules = new HashMap<>();
        // An empty map, not null, is returned, so callers can look up keys or iterate without a
        // null check.
        return rules;
    }
}
