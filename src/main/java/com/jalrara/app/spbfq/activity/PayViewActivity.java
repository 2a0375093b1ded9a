/*
 * Payment page that reads a device-info response and a page type from the launching intent. It
 * shows up to three price tiles and up to two payment channels over a looping background video,
 * with a pulsing pay button. Tapping pay asks the server for an order, then hands it to the WeChat
 * SDK, to Alipay on a worker thread, or to a web payment page. After an Alipay success, or on
 * resume while a stored flag is 1, it polls the order until the server reports VIP status, stores
 * that status and closes. The fields priceIndex, orderNo, mDialog and countDownTimer carry state
 * between the tile taps, network callbacks, handler messages and lifecycle methods.
 */
package com.jalrara.app.spbfq.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.MainApplication;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.base.BaseActivity;
import com.jalrara.app.spbfq.bean.AuthResult;
import com.jalrara.app.spbfq.bean.PayResult;
import com.jalrara.app.spbfq.databinding.ActivityPayViewBinding;
import com.jalrara.app.spbfq.http.ResponseCallBack;
import com.jalrara.app.spbfq.http.RetrofitUtil;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;
import com.jalrara.app.spbfq.http.response.GetSubmitOrderResponse;
import com.jalrara.app.spbfq.http.response.GetUserOrderResponse;
import com.jalrara.app.spbfq.utils.DialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// 支付页
public class PayViewActivity extends BaseActivity {

    private ActivityPayViewBinding binding;

    /**
     * Set once in onCreate from the SP_PAY_INTENT extra. Its channel and price lists drive every
     * tile, check box and order request, and it is passed on to VIPDetainActivity when the user
     * leaves without being a member.
     */
    private GetDeviceIdInfoResponse getDeviceIdInfoResponse;
    /**
     * Created with the activity and reused for every surface: surfaceCreated configures and starts
     * it, surfaceDestroyed resets it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private ScaleAnimation scaleAnimation;

    /**
     * Index into priceList of the tapped price tile. It starts at 0, so the first price is ordered
     * until another tile is tapped.
     */
    private int priceIndex;
    /**
     * Page type from the SP_PAY_TYPE extra. It selects which price list is shown and is sent with
     * the order request.
     */
    private int fromType = 1;
    private List<GetDeviceIdInfoResponse.payPrice> priceList;

    /**
     * Number of the latest order from the server, read by both polling loops. It stays empty until
     * an order request succeeds.
     */
    private String orderNo = "";
    private Dialog mDialog;
    /**
     * Replaced each time polling starts. onResume cancels the previous one before starting
     * another, so two loops do not run against the same dialog.
     */
    private CountDownTimer countDownTimer;

    /**
     * Value of Message.what for mHandler. SDK_PAY_FLAG carries the map returned by Alipay payV2,
     * and SDK_AUTH_FLAG carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 同步通知结果仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong("支付成功");
                        // The loading dialog covers the wait while the server confirms the
                        // payment. It closes when VIP status arrives or when the timer finishes.
                        mDialog = DialogUtils.createLoadingDialog(PayViewActivity.this, "加载中...");
                        // Waits 2 s, then polls the order every 2 s for 10 s. CountDownTimer ticks
                        // once on start and then at each step, so about five requests go out: the
                        // first about 2 s after the toast, with the dialog closing near 12 s if
                        // none reports VIP.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                countDownTimer = new CountDownTimer(10000, 2000) {
                                    //millisInFuture 倒计时时间
                                    //countDownInterval 时间步长，两次onTick()之间的时间间隔
                                    //一般为1000ms，也就是1秒 ，如果为2000ms就是2秒后再执行下一次的方法。
                                    @Override
                                    public void onTick(long l) {
                                        RetrofitUtil.getSubmitOrder(orderNo, new ResponseCallBack<GetSubmitOrderResponse>(
                                                PayViewActivity.this) {
                                            @Override
                                            public void onResponseSuccessful(GetSubmitOrderResponse response) {
                                                // An is_vip of 2 counts as membership. The status
                                                // and expiry are stored in SPUtils for other pages
                                                // and the page finishes, and onDestroy then cancels
                                                // the timer. Any other value, or a failed request,
                                                // just waits for the next tick.
                                                if (response.data.is_vip == 2) {
                                                    DialogUtils.closeDialog(mDialog);
                                                    ToastUtils.showLong("您已开通会员，到期时间：" + response.data.expire_time);
                                                    SPUtils.getInstance().put("SP_IS_VIP", response.data.is_vip);
                                                    SPUtils.getInstance().put("SP_VIP_EXPIRE", response.data.expire_time);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onResponseFailure(int errorCode, String error) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFinish() {
                                        DialogUtils.closeDialog(mDialog);
                                    }
                                }.start();
                            }
                        }, 2000);
                    } else {
                        ToastUtils.showLong("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showLong("校验成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showLong("校验失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads this object's data lists without a null check, so callers must put a
        // GetDeviceIdInfoResponse under SP_PAY_INTENT.
        getDeviceIdInfoResponse = (GetDeviceIdInfoResponse) getIntent().getSerializableExtra("SP_PAY_INTENT");
        fromType = getIntent().getIntExtra("SP_PAY_TYPE",1); //付款1；找回2；退订3;
        LogUtils.e("api" + fromType);
        // The content view must be set before initView, because initView looks up the back button
        // with findViewById as well as through the binding.
        binding = ActivityPayViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    SurfaceView videoView;

    /**
     * Wires the back button, starts the video, fills the price tiles and channel rows from the
     * response, links the two channel check boxes, and makes the pay button create an order.
     */
    private void initView() {
        ImageView ivBack = findViewById(R.id.iv_top_bar_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored SP_IS_VIP of 1, or no stored value (the default is 1), opens
                // VIPDetainActivity with the same response before closing. Any other value just
                // closes. onKeyDown does the same for the hardware back key.
                if (SPUtils.getInstance().getInt("SP_IS_VIP",1) == 1) {
                    Intent intent = new Intent(PayViewActivity.this, VIPDetainActivity.class);
                    intent.putExtra("SP_PAY_INTENT", getDeviceIdInfoResponse);
                    startActivity(intent);
                }
                finish();
            }
        });

        videoView = findViewById(R.id.sv_pay_view);
        video();



        // Each of the three tile listeners highlights its own tile background, tip and price text,
        // resets the other two to white or no background, and sets priceIndex to that tile's
        // position in priceList.
        binding.llPayNumFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llPayNumFirst.setBackgroundResource(R.drawable.shape_round_ac02d6_black);
                binding.llPayNumSecond.setBackground(null);
                binding.llPayNumThird.setBackground(null);

                binding.tvPayNumFirstTip.setVisibility(View.VISIBLE);
                binding.tvPayNumSecondTip.setVisibility(View.INVISIBLE);
                binding.tvPayNumThirdTip.setVisibility(View.INVISIBLE);

                binding.tvPayNumFirst.setTextColor(Color.parseColor("#ac02d6"));
                binding.tvPayNumSecond.setTextColor(Color.WHITE);
                binding.tvPayNumThird.setTextColor(Color.WHITE);

                priceIndex = 0;
            }
        });
        binding.llPayNumSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llPayNumFirst.setBackground(null);
                binding.llPayNumSecond.setBackgroundResource(R.drawable.shape_round_ac02d6_black);
                binding.llPayNumThird.setBackground(null);

                binding.tvPayNumFirstTip.setVisibility(View.INVISIBLE);
                binding.tvPayNumSecondTip.setVisibility(View.VISIBLE);
                binding.tvPayNumThirdTip.setVisibility(View.INVISIBLE);

                binding.tvPayNumFirst.setTextColor(Color.WHITE);
                binding.tvPayNumSecond.setTextColor(Color.parseColor("#ac02d6"));
                binding.tvPayNumThird.setTextColor(Color.WHITE);

                priceIndex = 1;
            }
        });
        binding.llPayNumThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llPayNumFirst.setBackground(null);
                binding.llPayNumSecond.setBackground(null);
                binding.llPayNumThird.setBackgroundResource(R.drawable.shape_round_ac02d6_black);

                binding.tvPayNumFirstTip.setVisibility(View.INVISIBLE);
                binding.tvPayNumSecondTip.setVisibility(View.INVISIBLE);
                binding.tvPayNumThirdTip.setVisibility(View.VISIBLE);

                binding.tvPayNumFirst.setTextColor(Color.WHITE);
                binding.tvPayNumSecond.setTextColor(Color.WHITE);
                binding.tvPayNumThird.setTextColor(Color.parseColor("#ac02d6"));

                priceIndex = 2;
            }
        });

        // Shows one check-box row per channel, up to two, and ignores any further entries. Type 1
        // is labelled WeChat and any other type Alipay. The first row starts checked, so the first
        // channel is the default.
        if (getDeviceIdInfoResponse.data.pay_channel.size() > 1) {
            //有两个充值渠道
            binding.cbPayChannelFirst.setVisibility(View.VISIBLE);
            binding.ivPayChannelFirst.setVisibility(View.VISIBLE);
            binding.tvPayChannelFirst.setVisibility(View.VISIBLE);
            binding.cbPayChannelFirst.setChecked(true);
            if (getDeviceIdInfoResponse.data.pay_channel.get(0).type == 1) {
                //微信支付
                binding.ivPayChannelFirst.setBackgroundResource(R.drawable.ic_pay_channel_wechat);
                binding.tvPayChannelFirst.setText("微信支付");
            } else {
                //支付宝支付
                binding.ivPayChannelFirst.setBackgroundResource(R.drawable.ic_pay_channel_bao);
                binding.tvPayChannelFirst.setText("支付宝支付");
            }
            binding.cbPayChannelSecond.setVisibility(View.VISIBLE);
            binding.ivPayChannelSecond.setVisibility(View.VISIBLE);
            binding.tvPayChannelSecond.setVisibility(View.VISIBLE);
            binding.cbPayChannelSecond.setChecked(false);
            if (getDeviceIdInfoResponse.data.pay_channel.get(1).type == 1) {
                //微信支付
                binding.ivPayChannelSecond.setBackgroundResource(R.drawable.ic_pay_channel_wechat);
                binding.tvPayChannelSecond.setText("微信支付");
            } else {
                //支付宝支付
                binding.ivPayChannelSecond.setBackgroundResource(R.drawable.ic_pay_channel_bao);
                binding.tvPayChannelSecond.setText("支付宝支付");
            }
        } else if (getDeviceIdInfoResponse.data.pay_channel.size() > 0) {
            //有一个充值渠道
            binding.cbPayChannelFirst.setVisibility(View.VISIBLE);
            binding.ivPayChannelFirst.setVisibility(View.VISIBLE);
            binding.tvPayChannelFirst.setVisibility(View.VISIBLE);
            binding.cbPayChannelFirst.setChecked(true);
            if (getDeviceIdInfoResponse.data.pay_channel.get(0).type == 1) {
                //微信支付
                binding.ivPayChannelFirst.setBackgroundResource(R.drawable.ic_pay_channel_wechat);
                binding.tvPayChannelFirst.setText("微信支付");
            } else {
                //支付宝支付
                binding.ivPayChannelFirst.setBackgroundResource(R.drawable.ic_pay_channel_bao);
                binding.tvPayChannelFirst.setText("支付宝支付");
            }
        }

        // Defaults to pay_price, so a fromType outside 1 to 3 shows the normal prices.
        priceList = getDeviceIdInfoResponse.data.pay_price;
        //1、支付价格（付款）; 2、挽留价格（找回）; 3、退订价格（退订）
        if (fromType == 1) {
            priceList = getDeviceIdInfoResponse.data.pay_price;
        } else if (fromType == 2) {
            priceList = getDeviceIdInfoResponse.data.retrieve_prices;
        } else if (fromType == 3) {
            priceList = getDeviceIdInfoResponse.data.quit_prices;
        }

        // Tiles are filled from the start of the list. For example, two entries show only the
        // first and second tiles, and entries past the third are not shown. Tiles are only made
        // visible here, never hidden.
        if (priceList.size() > 2) {
            binding.llPayNumFirst.setVisibility(View.VISIBLE);
            binding.tvPayNameFirst.setText(priceList.get(0).name);
            binding.tvPayNumFirst.setText("¥" + priceList.get(0).price);
            binding.tvPayDayFirst.setText(priceList.get(0).describe);
            binding.llPayNumSecond.setVisibility(View.VISIBLE);
            binding.tvPayNameSecond.setText(priceList.get(1).name);
            binding.tvPayNumSecond.setText("¥" + priceList.get(1).price);
            binding.tvPayDaySecond.setText(priceList.get(1).describe);
            binding.llPayNumThird.setVisibility(View.VISIBLE);
            binding.tvPayNameThird.setText(priceList.get(2).name);
            binding.tvPayNumThird.setText("¥" + priceList.get(2).price);
            binding.tvPayDayThird.setText(priceList.get(2).describe);
        } else if (priceList.size() > 1) {
            binding.llPayNumFirst.setVisibility(View.VISIBLE);
            binding.tvPayNameFirst.setText(priceList.get(0).name);
            binding.tvPayNumFirst.setText("¥" + priceList.get(0).price);
            binding.tvPayDayFirst.setText(priceList.get(0).describe);
            binding.llPayNumSecond.setVisibility(View.VISIBLE);
            binding.tvPayNameSecond.setText(priceList.get(1).name);
            binding.tvPayNumSecond.setText("¥" + priceList.get(1).price);
            binding.tvPayDaySecond.setText(priceList.get(1).describe);
        } else if (priceList.size() > 0) {
            binding.llPayNumFirst.setVisibility(View.VISIBLE);
            binding.tvPayNameFirst.setText(priceList.get(0).name);
            binding.tvPayNumFirst.setText("¥" + priceList.get(0).price);
            binding.tvPayDayFirst.setText(priceList.get(0).describe);
        }

        // Tapping a row checks its own box and unchecks the other. The box listeners below then
        // react to those changes.
        binding.llPayChannelFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbPayChannelFirst.setChecked(true);
                binding.cbPayChannelSecond.setChecked(false);
            }
        });
        binding.llPayChannelSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbPayChannelFirst.setChecked(false);
                binding.cbPayChannelSecond.setChecked(true);
            }
        });
        // Together with the second listener, this keeps one box checked: checking either box
        // unchecks the other, and unchecking one checks the other, falling back to the first box
        // when there is one channel. The nested setChecked calls stop because setting a box to its
        // current state fires no change event.
        binding.cbPayChannelFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.cbPayChannelSecond.setChecked(false);
                } else if (getDeviceIdInfoResponse.data.pay_channel.size() > 1) {
                    binding.cbPayChannelSecond.setChecked(true);
                } else {
                    // the only channel stays checked
                    binding.cbPayChannelFirst.setChecked(true);
                }
            }
        });
        binding.cbPayChannelSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.cbPayChannelFirst.setChecked(false);
                } else {
                    binding.cbPayChannelFirst.setChecked(true);
                }
            }
        });

        scaleAnimation(binding.rlPayRuleBottom);
        binding.rlPayRuleBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked box picks the channel: the first box uses pay_channel[0], otherwise
                // pay_channel[1] is used.
                int payChannelId = getDeviceIdInfoResponse.data.pay_channel.get(0).id;
                if (binding.cbPayChannelFirst.isChecked()) {
                    payChannelId = getDeviceIdInfoResponse.data.pay_channel.get(0).id;
                } else {
                    payChannelId = getDeviceIdInfoResponse.data.pay_channel.get(1).id;
                }
                // Sends the selected price's id and amount, the channel id and fromType. The
                // response type chooses the route: 1 the WeChat app, 2 the Alipay SDK, 3 a web
                // payment page.
                RetrofitUtil.getUserOrder(priceList.get(priceIndex).id, priceList.get(priceIndex).price, payChannelId,fromType,
                        new ResponseCallBack<GetUserOrderResponse>(PayViewActivity.this) {
                            @Override
                            public void onResponseSuccessful(GetUserOrderResponse response) {
                                // Stored before routing, so any later polling asks about this
                                // order.
                                orderNo = response.data.order_no;
                                if (response.data.type == 1) {
                                    //微信
                                    if (MainApplication.getInstance().getIwxapi().isWXAppInstalled()) {
                                        PayReq request = new PayReq();
                                        request.appId = response.data.appId;
                                        request.partnerId = response.data.partnerId;
                                        request.prepayId = response.data.prepayId;
                                        request.packageValue = response.data.packageValue;
                                        request.nonceStr = response.data.nonceStr;
                                        request.timeStamp = response.data.timeStamp;
                                        request.sign = response.data.sign;
                                        request.extData = response.data.order_no;

                                        LogUtils.e("api" + MainApplication.getInstance().getIwxapi().sendReq(request));
                                        MainApplication.getInstance().getIwxapi().sendReq(request);
                                        // The order number is also written to SPUtils under
                                        // SP_PAY_ORDERNO, alongside the orderNo field.
                                        SPUtils.getInstance().put("SP_PAY_ORDERNO", orderNo);
                                    } else {
                                        LogUtils.i("handleMessage: 未安装微信，请安装微信支付");
                                        ToastUtils.showLong("未安装微信，请安装微信支付");
                                    }
                                } else if (response.data.type == 2) {
                                    //支付宝
                                    final String orderInfo = response.data.orderStr;   // 订单信息

                                    // payV2 blocks until the Alipay flow ends, so it runs on a new
                                    // thread. Its result map goes back to mHandler as an
                                    // SDK_PAY_FLAG message.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PayViewActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (response.data.type == 3) {
                                    //微信h5支付，支付宝h5支付
                                    Intent intent = new Intent(PayViewActivity.this, WebviewPayActivity.class);
                                    intent.putExtra("url", response.data.url);
                                    intent.putExtra("orderno", response.data.order_no);
                                    intent.putExtra("interval_time", response.data.interval_time);
                                    intent.putExtra("num", response.data.num);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onResponseFailure(int errorCode, String error) {
                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //延迟一下重新请求订单
        if (SPUtils.getInstance().getInt("SP_IS_PAY_WECHAT", 0) == 1) {
            // a check still running from the last visit ends here, with its dialog
            DialogUtils.closeDialog(mDialog);
            if (countDownTimer != null) countDownTimer.cancel();
            mDialog = DialogUtils.createLoadingDialog(PayViewActivity.this, "加载中...");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDownTimer = new CountDownTimer(10000, 2000) {
                        //millisInFuture 倒计时时间
                        //countDownInterval 时间步长，两次onTick()之间的时间间隔
                        //一般为1000ms，也就是1秒 ，如果为2000ms就是2秒后再执行下一次的方法。
                        @Override
                        public void onTick(long l) {
                            RetrofitUtil.getSubmitOrder(orderNo, new ResponseCallBack<GetSubmitOrderResponse>(
                                    PayViewActivity.this) {
                                @Override
                                public void onResponseSuccessful(GetSubmitOrderResponse response) {
                                    if (response.data.is_vip == 2) {
                                        DialogUtils.closeDialog(mDialog);
                                        ToastUtils.showLong("您已开通会员，到期时间：" + response.data.expire_time);
                                        SPUtils.getInstance().put("SP_IS_VIP", response.data.is_vip);
                                        SPUtils.getInstance().put("SP_VIP_EXPIRE", response.data.expire_time);
                                        // Clearing the flag on success stops later resumes from
                                        // starting the polling again.
                                        SPUtils.getInstance().put("SP_IS_PAY_WECHAT", 0);
                                        finish();
                                    }
                                }

                                @Override
                                public void onResponseFailure(int errorCode, String error) {

                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            DialogUtils.closeDialog(mDialog);
                        }
                    }.start();
                }
            }, 2000);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops the animation, a check still waiting to start and the
        // timer so nothing keeps running for a destroyed page. Only the most recently created
        // timer is held.
        mediaPlayer.release();
        stopScaleAnimation();
        mHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Reuses a single ScaleAnimation. Each call sets a 500 ms cycle, keeps the final frame with
     * fillAfter, and starts the animation on the given view.
     */
    private void scaleAnimation(View view) {
        if (scaleAnimation == null) {
            // Pulses the button between 80% and 100% of its size around its centre. A repeat count
            // of INFINITE repeats forever, until stopScaleAnimation cancels it.
            scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(scaleAnimation);
    }

    private void stopScaleAnimation() {
        if (scaleAnimation != null) scaleAnimation.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SPUtils.getInstance().getInt("SP_IS_VIP",1) == 1) {
                Intent intent = new Intent(PayViewActivity.this, VIPDetainActivity.class);
                intent.putExtra("SP_PAY_INTENT", getDeviceIdInfoResponse);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void video() {
        // Playback follows the surface: the player gets its display, data and preparation in
        // surfaceCreated, so returning to the page rebuilds it from scratch.
        SurfaceHolder holder = videoView.getHolder(); //取得holder
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(videoView.getHolder());
                try {
                    AssetFileDescriptor fileDescriptor;
                    // openFd works only on assets stored uncompressed in the package. The
                    // descriptor may be closed as soon as setDataSource has returned.
                    fileDescriptor = getAssets().openFd("video_pay_view.mp4");
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                    fileDescriptor.close();
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    // A failure to read the asset becomes an unchecked exception thrown on the
                    // main thread.
                    throw new RuntimeException(e);
                }
                // prepare is synchronous, so start can follow it directly on the same thread.
                mediaPlayer.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // back to idle, so that the next surfaceCreated sets it up again
                mediaPlayer.reset();
            }
        });
	}
}
