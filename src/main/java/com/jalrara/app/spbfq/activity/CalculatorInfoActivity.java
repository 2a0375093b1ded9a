/*
 * Acts as the launch gate. With no stored password it goes straight to MainActivity. Otherwise it
 * shows a calculator whose keys append to the input string. Pressing = first compares the input
 * with the stored password; a match opens the main screen. Anything else is evaluated by a small
 * recursive-descent parser, sum then product then number, whose methods share the pos cursor.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.MainActivity;
import com.jalrara.app.spbfq.databinding.ActivityCalculatorInfoBinding;

import java.math.BigDecimal;
import java.math.MathContext;

// 启动页：未设置密码直接进入主页；设置了密码则显示计算器，输入密码按“=”进入主页
public class CalculatorInfoActivity extends AppCompatActivity {

    private ActivityCalculatorInfoBinding binding;
    private String password;
    private String input = "";
    /**
     * Cursor into the expression, shared by sum, product and number; calculate resets it to 0 on
     * each run.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty default stands for no password having been set.
        password = SPUtils.getInstance().getString("SP_SET_PASSWORD", "");
        if (password.isEmpty()) {
            openMain();
            return;
        }
        binding = ActivityCalculatorInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlMainContainer.setVisibility(View.GONE);
        binding.llMainContainer.setVisibility(View.VISIBLE);

        Button[] keys = {binding.btnZero, binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour,
                binding.btnFive, binding.btnSix, binding.btnSeven, binding.btnEight, binding.btnNine};
        for (int i = 0; i < keys.length; i++) {
            // Each lambda captures its own digit string, so key i appends i.
            String digit = String.valueOf(i);
            keys[i].setOnClickListener(v -> append(digit));
        }
        binding.btnPoint.setOnClickListener(v -> append("."));
        binding.btnAdd.setOnClickListener(v -> append("+"));
        binding.btnSub.setOnClickListener(v -> append("-"));
        binding.btnMul.setOnClickListener(v -> append("×"));
        binding.btnDiv.setOnClickListener(v -> append("÷"));
        binding.btnPercent.setOnClickListener(v -> append("%"));
        binding.btnDel.setOnClickListener(v -> {
            if (!input.isEmpty()) {
                input = input.substring(0, input.length() - 1);
                binding.tv.setText(input);
            }
        });
        binding.btnClear.setOnClickListener(v -> {
            input = "";
            binding.tv.setText("");
            binding.result.setText("");
        });
        binding.btnResult.setOnClickListener(v -> {
            // An exact string compare, so a password of 1234 opens the main screen only when typed
            // alone, with no operators.
            if (input.equals(password)) {
                openMain();
                return;
            }
            binding.result.setText(calculate(input));
            // the next key starts a new expression
            input = "";
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void append(String key) {
        input += key;
        binding.tv.setText(input);
    }

    /** The value of expression (+ - × ÷, postfix %, the usual precedence), or "错误". */
    private String calculate(String expression) {
        try {
            pos = 0;
            BigDecimal value = sum(expression);
            // Leftover characters mean parsing stopped early. For example, 5%3 is read as 5% and
            // leaves the 3 unparsed, giving 错误.
            if (pos != expression.length()) {
                return "错误";
            }
            // stripTrailingZeros then toPlainString: 1÷4 shows 0.25, and 2×5 shows 10 rather than
            // 1E+1.
            return value.stripTrailingZeros().toPlainString();
        } catch (ArithmeticException | NumberFormatException e) {
            return "错误";
        }
    }

    /**
     * The lowest precedence level: + and - are applied left to right, with each right operand
     * parsed by product, so 2+3×4 gives 14.
     */
    private BigDecimal sum(String e) {
        BigDecimal value = product(e);
        while (pos < e.length() && (e.charAt(pos) == '+' || e.charAt(pos) == '-')) {
            char op = e.charAt(pos++);
            value = op == '+' ? value.add(product(e)) : value.subtract(product(e));
        }
        return value;
    }

    /**
     * Binds tighter than sum. Division rounds to 16 significant digits under DECIMAL64, so 1÷3
     * gives 0.3333333333333333.
     */
    private BigDecimal product(String e) {
        BigDecimal value = number(e);
        while (pos < e.length() && (e.charAt(pos) == '×' || e.charAt(pos) == '÷')) {
            char op = e.charAt(pos++);
            value = op == '×' ? value.multiply(number(e)) : value.divide(number(e), MathContext.DECIMAL64);
        }
        return value;
    }

    /**
     * Reads an optional leading minus, then digits and dots, then any number of % signs, each
     * moving the point two places left: 50% is 0.5 and 50%% is 0.005. The leading minus is why
     * 3--2 parses as 3 minus -2, which is 5.
     */
    private BigDecimal number(String e) {
        int start = pos;
        if (pos < e.length() && e.charAt(pos) == '-') {
            pos++;
        }
        while (pos < e.length() && (Character.isDigit(e.charAt(pos)) || e.charAt(pos) == '.')) {
            pos++;
        }
        BigDecimal value = new BigDecimal(e.substring(start, pos));
        while (pos < e.length() && e.charAt(pos) == '%') {
            pos++;
            value = value.movePointLeft(2);
        }
        return value;
    }
}
