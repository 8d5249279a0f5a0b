/*
 * Logs a user in with a phone number and an SMS code, then picks a company scope for the session.
 * The code button stores the number in the phone field and requests a code, starting a 60-second
 * countdown on the button. The login button then runs a chain of requests: postRegister, then
 * postToken, then getUserCompanies, and with exactly one company refresh_token. Each step starts
 * only from the previous step's success callback. The token gets saved to the greenDAO session and
 * to LoginState, and the chain ends by opening either the pending route in uri or the main page.
 * The skip button clears the stored token and all login state.
 */
package com.galrenex.activity;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.CodeErrorBean;
import com.galrenex.bean.LoginErrorBean;
import com.galrenex.bean.MessageEvent;
import com.galrenex.bean.TokenBean;
import com.galrenex.bean.UserCompaniesBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.state.LoginState;
import com.galrenex.utils.EventBusUtil;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.SharedPreferencesHelper;
import com.galrenex.utils.ToastUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.stat.StatService;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

@RouterRule("LoginActivity")
public class LoginActivity extends BaseActivity {
	/**
	 * Filled from the intent in init; when uri is non-null, a successful login resumes that route
	 * with these extras instead of opening the main page.
	 */
	@Arg
	RouteBundleExtras extras;
	@Arg
	Uri uri;
	@BindView(R.id.masked_edit_phone)
	MaterialEditText maskedEditPhone;
	@BindView(R.id.masked_edit_text)
	MaterialEditText maskedEditText;

	@BindView(R.id.login_send_btn)
	StateButton loginSendBtn;

	@BindView(R.id.login_code_btn)
	StateButton loginCodeBtn;

	@BindView(R.id.login_tlogin)
	LinearLayout loginTlogin;
	/**
	 * Mirror the two text fields as they change; they are read only by setLoginSendBtn to pick the
	 * button colour.
	 */
	private String phoneText = "";
	private String codeText = "";

	/**
	 * Set only when the code button is pressed, then reused as the phone, the username and the
	 * saved preference in every later request of the login chain.
	 */
	private String phone = "";
	/**
	 * Set by postToken and read by getUserCompanies and refresh_token for the access token, user
	 * id and refresh token.
	 */
	private TokenBean tokenBean;
	private ProgressDialog progressDialog;
	/**
	 * The countdown subscription; it stays null until a code is first requested.
	 */
	private Disposable mdDisposable;
	private DaoSession daoSession;


	@Override
	protected int setLayoutID() {
		return R.layout.activity_login;
	}


	@Override
	protected void setUpView() {
		initEdit();
	}

	@Override
	protected void setUpData() {
	}


	@Override
	protected void init(@Nullable Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Fills the uri and extras fields from the intent before any request can read them; the
		// DAO session fetched next is used by the token callbacks.
		Parceler.toEntity(this, getIntent());
		daoSession = ((BaseApplication) getApplication()).getDaoSession();
	}

	/**
	 * Changes only the colour, never the clickable state. Both fields filled with an 11-character
	 * phone and a 6-character code gives dark blue. Either field empty gives light blue. Any other
	 * case, for example a 5-character code, leaves the current colour unchanged.
	 */
	private void setLoginSendBtn() {
		if (!codeText.equals("") && codeText.length() == 6 && !phoneText.equals("") && phoneText.length() == 11)
			loginSendBtn.setBackgroundColor(Color.parseColor("#1855ce"));
		if (codeText.equals("") || phoneText.equals(""))
			loginSendBtn.setBackgroundColor(Color.parseColor("#8ab0e0"));
	}

	@OnClick({R.id.login_code_btn, R.id.login_send_btn, R.id.login_tlogin})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.login_tlogin:
				// Skipping deletes every stored token and resets all LoginState flags, so the main
				// page opens neither logged in nor in tourist mode.
				StatService.trackCustomKVEvent(LoginActivity.this, "click_login_skip", new Properties());
				DaoSession daoSession = ((BaseApplication) getApplication()).getDaoSession();
				daoSession.getTokenBeanDao().deleteAll();
				LoginState.setIsLogin(false);
				LoginState.setIsTourist(false);
				LoginState.setTokenBean(null);
				LoginState.setUserDetails(null);
				Router.create("llxg://page/MainActivity").open(this);
				finish();
				break;
			case R.id.login_code_btn:
				phone = maskedEditPhone.getText().toString().trim();
				if (phone.equals("")) {
					ToastUtil.showShort(LoginActivity.this, "请输入手机号");
					return;
				}
				getCode();
				loginCodeBtn.setClickable(false);
				// intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first at once and
				// then one per second. The label therefore counts from (60) down to (0) over 60
				// seconds before completion re-enables the button. Interval ticks run off the main
				// thread, so observeOn moves the label updates onto it.
				mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnNext(new Consumer<Long>() {
							@Override
							public void accept(Long aLong) throws Exception {
								loginCodeBtn.setText("重新获取(" + (60 - aLong) + ")");
							}
						})
						.doOnComplete(new Action() {
							@Override
							public void run() throws Exception {
								loginCodeBtn.setClickable(true);
								loginCodeBtn.setText("获取验证码");
							}
						}).subscribe();
				break;
			case R.id.login_send_btn:
				// These values are checked only for being empty; postRegister reads the phone
				// field set by the code button, not phoneNumber.
				String phoneNumber = maskedEditPhone.getText().toString().trim();
				String maskedCode = maskedEditText.getText().toString().trim();
				if (phoneNumber.equals("")) {
					ToastUtil.showShort(LoginActivity.this, "请输入手机号");
					return;
				}
				if (maskedCode.equals("")) {
					ToastUtil.showShort(LoginActivity.this, "请输入验证码");
					return;
				}

				// Every failure and success branch of the chain that reaches a dismiss call closes
				// this dialog; it is cancelable so the user can also close it.
				progressDialog = new ProgressDialog(LoginActivity.this);
				progressDialog.setMessage("正在登录请稍后...");
				progressDialog.setCancelable(true);
				progressDialog.show();
				postRegister();
		}
	}


	private void getCode() {
		SimpleBodyRequest.Api request = Kalle.post("https://api.app.example/account/validate-codes")
				.param("phone", phone);
		request.perform(new SimpleCallback<String>() {
			@Override
			public void onResponse(SimpleResponse<String, String> response) {
				// Only status 201 counts as sent, and it enables the code field. Any other
				// response disables the field, cancels the countdown and restores the button for a
				// new attempt.
				if (response.isSucceed() && response.code() == 201) {
					ToastUtil.showShort(LoginActivity.this, "发送成功，请查收");
					maskedEditText.setEnabled(true);
					StatService.trackCustomKVEvent(LoginActivity.this, "click_login_phone", new Properties());
				} else {
					ToastUtil.showShort(LoginActivity.this, "发送失败，请重新发送");
					maskedEditText.setEnabled(false);
					mdDisposable.dispose();
					loginCodeBtn.setClickable(true);
					loginCodeBtn.setText("获取验证码");
				}
			}
		});
	}


	private void postRegister() {
		// Registers the phone with a fixed guest name and the entered code. Any succeeded response
		// moves on to postToken, and any other response is reported as a wrong code.
		SimpleBodyRequest.Api request = Kalle.post("https://api.app.example/account/users/register")
				.param("phone", phone)
				.param("name", "游客")
				.param("validateCode", maskedEditText.getText().toString().trim());
		request.perform(new SimpleCallback<String>() {
			@Override
			public void onResponse(SimpleResponse<String, String> response) {
				if (response.isSucceed()) {
					postToken();
				} else {
					progressDialog.dismiss();
					ToastUtil.showShort(LoginActivity.this, "验证码错误");
				}
			}
		});
	}


	private void postToken() {
		// Uses the password grant, with the SMS code as the password and a fixed Basic
		// authorization header.
		SimpleBodyRequest.Api request = Kalle.post("https://api.app.example/account/oauth/token")
				.addHeader("Authorization", "Basic YnJvd3Nlcjo=")
				.param("scope", "ui")
				.param("grant_type", "password")
				.param("username", phone)
				.param("password", maskedEditText.getText().toString().trim());
		request.perform(new Callback<String, String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onResponse(SimpleResponse<String, String> response) {
				// A succeeded response below 400 logs in. A response of 400 or more is parsed as
				// an error body; any other outcome leaves the dialog showing.
				if (response.isSucceed() && response.code() < 400) {
					progressDialog.dismiss();
					tokenBean = GsonUtil.GsonToBean(response.succeed(), TokenBean.class);
					try {
						// Deleting before inserting keeps at most one stored token. On a
						// constraint error only a toast appears, and the in-memory login state is
						// still set below.
						daoSession.getTokenBeanDao().deleteAll();
						daoSession.getTokenBeanDao().insert(tokenBean);
					} catch (SQLiteConstraintException e) {
						ToastUtil.showShort(LoginActivity.this, "发生异常");
					}
					LoginState.setTokenBean(tokenBean);
					LoginState.setIsLogin(true);
					SharedPreferencesHelper.saveData(LoginActivity.this, "phone", phone);

					// The user id serves both as the request sequence number and, as text, as the
					// push alias.
					JPushInterface.setAlias(BaseApplication.getApplication(), LoginState.getTokenBean().getUser_id(), LoginState.getTokenBean().getUser_id() + "");
					if (JPushInterface.isPushStopped(BaseApplication.getApplication())) {
						JPushInterface.resumePush(BaseApplication.getApplication());
					}

					getUserCompanies();
					StatService.trackCustomKVEvent(LoginActivity.this, "click_login_submit", new Properties());
				} else if (response.code() >= 400) {
					progressDialog.dismiss();
					LoginErrorBean bean = GsonUtil.GsonToBean(response.succeed(), LoginErrorBean.class);
					// The server's bad-credentials description maps to a phone-or-code message;
					// any other description is shown as received.
					if (bean.getError_description().equals("Bad credentials")) {
						ToastUtil.showShort(LoginActivity.this, "手机号或验证码错误");
					} else {
						ToastUtil.showShort(LoginActivity.this, bean.getError_description());
					}
				}
			}

			@Override
			public void onException(Exception e) {
				progressDialog.dismiss();
				ToastUtil.showShort(LoginActivity.this, "登陆失败");
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onEnd() {

			}
		});
	}


	private void getUserCompanies() {
		SimpleUrlRequest.Api request = Kalle.get("https://api.app.example//account/user-companies")
				.addHeader("Authorization", "Bearer " + tokenBean.getAccess_token())
				.param("userId", tokenBean.getUser_id());

		request.perform(new SimpleCallback<String>() {
			@Override
			public void onResponse(SimpleResponse<String, String> response) {
				if (response.isSucceed() && response.code() < 400) {
					UserCompaniesBean userCompaniesBean = GsonUtil.GsonToBean(response.succeed(), UserCompaniesBean.class);
					// The company count picks the next step. With exactly one company, the token
					// is refreshed for that company. With none, the user becomes a tourist and
					// goes to the pending route or the main page. With more than one, the user
					// goes to the company selection page as a tourist.
					if (userCompaniesBean.getData().size() == 1) {
						refresh_token(userCompaniesBean.getData().get(0).getCompanyId());
					} else if (userCompaniesBean.getData().size() < 1) {
						LoginState.setIsTourist(true);
						if (uri != null) {
							Router.resume(uri, extras).open(LoginActivity.this);
						} else {
							Router.create("llxg://page/MainActivity").open(LoginActivity.this);
						}
						finish();
						EventBusUtil.sendEvent(new MessageEvent<>(4));
					} else if (userCompaniesBean.getData().size() > 1) {
						LoginState.setIsTourist(true);
						Router.create("llxg://page/SelectCompanyActivity?type=0").open(LoginActivity.this);
						finish();
					}
				} else if (response.code() >= 400) {
					CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
					// Only the error message compared here sends the user on as a tourist; any
					// other error shows a toast and stays on this screen.
					if (codeErrorBean.getMessage().equals("没有权限")) {

						LoginState.setIsTourist(true);
						Router.create("llxg://page/MainActivity").open(LoginActivity.this);
						finish();
					} else {
						ToastUtil.showShort(LoginActivity.this, "未知状态");
					}
				}
			}
		});
	}

	private void refresh_token(int companId) {
		// Trades the refresh token for a new token scoped to the given company, which replaces the
		// stored one.
		SimpleBodyRequest.Api request = Kalle.post("https://api.app.example/account/oauth/token")
				.addHeader("Authorization", "Basic YnJvd3Nlcjo=")
				.param("grant_type", "refresh_token")
				.param("refresh_token", tokenBean.getRefresh_token())
				.param("companyId", companId);
		request.perform(new SimpleCallback<String>() {
			@Override
			public void onResponse(SimpleResponse<String, String> response) {
				if (response.isSucceed() && response.code() < 400) {
					TokenBean tokenBean = GsonUtil.GsonToBean(response.succeed(), TokenBean.class);
					daoSession.getTokenBeanDao().deleteAll();
					daoSession.getTokenBeanDao().insert(tokenBean);
					LoginState.setTokenBean(tokenBean);
					LoginState.setIsLogin(true);
					// A company id of -1 in the new token marks the session as tourist; any other
					// id marks it as a full member.
					if (tokenBean.getCompany_id() == -1) {
						LoginState.setIsTourist(true);
					} else {
						LoginState.setIsTourist(false);
					}
					if (uri != null) {
						Router.resume(uri, extras).open(LoginActivity.this);
					} else {
						Router.create("llxg://page/MainActivity").open(LoginActivity.this);
					}
					// Event 4 is posted here and in the zero-company branch, the two paths that
					// end login without the selection page.
					EventBusUtil.sendEvent(new MessageEvent<>(4));
					finish();
				} else if (response.code() >= 400) {
					CodeErrorBean codeErrorBean = GsonUtil.GsonToBean(response.succeed(), CodeErrorBean.class);
					if (codeErrorBean.getMessage().equals("没有权限")) {
						LoginState.setIsTourist(true);
						Router.create("llxg://page/MainActivity").open(LoginActivity.this);
						finish();
					} else {
						// Unlike the other error, this branch still opens the main page after the
						// toast.
						ToastUtil.showShort(LoginActivity.this, "刷新失败,未知状态");
						Router.create("llxg://page/MainActivity").open(LoginActivity.this);
						finish();
					}
				}
			}
		});
	}


	private void initEdit() {
		maskedEditPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is copied on each change, and afterTextChanged then re-evaluates the
				// button colour from both copies.
				phoneText = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				setLoginSendBtn();
			}
		});


		maskedEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				codeText = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				setLoginSendBtn();
			}
		});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no code was ever requested; disposing stops the countdown from touching the
		// button after the activity is gone.
		if (mdDisposable != null) {
			mdDisposable.dispose();
		}
	}
}
