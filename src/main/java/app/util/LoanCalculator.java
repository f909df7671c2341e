/*
 * Turns an installment offer into an effective annual interest rate for one of four repayment
 * schemes, and then lays out a month-by-month schedule for it. calculate picks the scheme by
 * index. Each rate method takes a mode: modes 0 to 3 rewrite the input as total interest in
 * percent of the principal and recurse, and any other mode does the work. The rate method whose
 * result calculate stores in annualRate also fills the shared loanState with amount, terms,
 * payment, interest and summary text. buildDetails with the same index reads that state and
 * annualRate to fill details, so calculate must run first. solvePrincipal performs the numeric
 * rate search, and the static helpers show toasts, read numeric input and format numbers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melnelia.bankenglish.R;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.data.MonthPayData;

import java.util.Vector;

public final class LoanCalculator {
    /**
     * Shared result of the last rate calculation: the final branch of the scheme methods writes
     * it, and buildDetails reads it.
     */
    public LoanState loanState = new LoanState();

    /**
     * Schedule rows, one ItemData per month in month order, rebuilt from scratch by every
     * buildDetails call; as a raw Vector its items come back as Object.
     */
    public Vector details = new Vector();
    /**
     * Effective annual rate in percent, set by calculate; buildDetails for schemes 0 and 1 divides
     * it by 12 and by 100 to get the monthly rate.
     */
    public float annualRate;
    public MonthPayData monthPayData;


    /**
     * Does nothing for a null context or one that does not lead to an Activity, because the custom
     * layout needs the Activity's inflater and views.
     */
    public static void showToast(Context context, String contentText) {
        if (context == null)
            return;
        Activity activity = findActivity(context);
        if (activity == null)
            return;
        // The message text goes into the tv_msg view of the inflated toast_message layout, which
        // becomes the toast's whole view.
        View layout = activity.getLayoutInflater().inflate(R.layout.toast_message,
                (ViewGroup) activity.findViewById(R.id.lly_toast));
        ((TextView) layout.findViewById(R.id.tv_msg)).setText(contentText);
        Toast toast = new Toast(activity);
        toast.setGravity(17, 0, 0);
        toast.setDuration(0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Returns 0 for a null field or exactly empty text; anything else goes to Float.parseFloat,
     * which ignores surrounding whitespace but throws NumberFormatException for blank or
     * non-numeric text such as a lone ".", and that exception reaches the caller.
     */
    public static Float parseInput(EditText editText) {
        Float f = 0.0F;
        if (editText == null)
            return f;
        String text = editText.getText().toString();
        if (text.isEmpty())
            return f;
        return Float.parseFloat(text);

    }


    /**
     * Walks the chain of wrapped base contexts until it meets an Activity; a context with no
     * Activity in its chain, such as the application context, yields null.
     */
    public static Activity findActivity(@NonNull Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Runs the rate method that matches a scheme index, always with mode 0, and stores its result
     * in annualRate; rate is passed on as the term count and rateFloat as the loan amount. An
     * index outside 0 to 3 changes nothing.
     */
    public final void calculate(float interestRate, float rate, float rateFloat, float rate1, int index) {
        if (index == 0) {
            // Scheme 0 reads the first argument as the monthly payment, so payment times terms
            // minus amount becomes the interest percent; for example, 106 a month for 12 months on
            // 1200 gives 6%.
            annualRate = calcSimpleRate(interestRate, rate, rateFloat, 0);
            // Turns the same interest percent into a flat annual figure (6% over 12 months gives
            // 6), or 0 if the package check fails.
            float monthlyRate = calcAnnualFromMonthly(interestRate, rate, rateFloat, 0);
            String.format("%s%%", formatTwoDecimals(monthlyRate));
            String.format("%s,本息合计: %s", formatTwoDecimals(this.loanState.totalInterest),
                    formatTwoDecimals(this.loanState.totalInterest + rateFloat));
            formatTwoDecimals(this.loanState.totalInterest);
        } else if (index == 1) {
            // Scheme 1 passes rate1 as the first-month payment; a positive value puts it in place
            // of one regular payment in the interest sum and is stored in loanState for
            // buildDetails.
            annualRate = calcRateWithPrepay(interestRate, rate, rateFloat, 0, rate1);
            float nominalRate = calcRate(interestRate, rate, rateFloat, 0, rate1);
            String.format("%s%%", formatTwoDecimals(nominalRate));
            String.format("%s,本息合计: %s", formatTwoDecimals(this.loanState.totalInterest),
                    formatTwoDecimals(this.loanState.totalInterest + rateFloat));
            formatTwoDecimals(this.loanState.totalInterest);
        } else if (index == 2) {
            // Scheme 2 reads the first argument as the monthly interest-only payment, so payment
            // times terms becomes the interest percent.
            annualRate = calcEqualInstallmentRate(interestRate, rate, rateFloat, 0);
            float nominalRate = calcAlternateRate(interestRate, rate, rateFloat, 0);
            String.format("%s%%", formatTwoDecimals(nominalRate));
            String.format("%s,本息合计: %s", formatTwoDecimals(this.loanState.totalInterest),
                    formatTwoDecimals(this.loanState.totalInterest + rateFloat));
            formatTwoDecimals(this.loanState.totalInterest);
        } else if (index == 3) {
            // Scheme 3 reads the first argument as the first payment of an equal-principal loan;
            // calcEqualPrincipalRate turns it into a rate.
            annualRate = calcEqualPrincipalRate(interestRate, rate, rateFloat, 0);
            float nominalRate = calcDecreasingRate(interestRate, rate, rateFloat, 0);
            String.format("%s%%", formatTwoDecimals(nominalRate));
            String.format("%s,本息合计: %s", formatTwoDecimals(this.loanState.totalInterest),
                    formatTwoDecimals(this.loanState.totalInterest + rateFloat));
            formatTwoDecimals(this.loanState.totalInterest);
        }
    }

    /**
     * Fills details with one row per month for the scheme of the same index. In each row, amount
     * is that month's payment, rate its interest part and weight the balance left after it. Each
     * block returns once the loop reaches termMonths, and any other index leaves details as it
     * was.
     */
    public final void buildDetails(int index) {

        if (index == 0) {
            double paidPrincipal = 0.0;
            // Clearing matters because rows are inserted with add(month, item): on an empty list
            // this appends in order, while leftover rows would be pushed behind the new ones.
            if (!this.details.isEmpty())
                this.details.clear();
            LoanState state = this.loanState;
            float terms = state.termMonths;
            float amount = state.loanAmount;
            // The fixed monthly principal share, used only when hasPrepayment is set.
            float principalPerMonth = amount / terms;
            float monthRate = this.annualRate / 12.0F / 100.0F;
            // avoid a zero rate, which would divide by zero below
            if (monthRate <= 1e-05 && monthRate >= -1e-05)
                monthRate = 1e-05F;
            double base = amount * monthRate;
            float growth = monthRate + 1.0F;
            // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1); for example, 1200 over 12 months at 1%
            // a month gives about 106.62.
            double payment = power(growth, terms) * base / (power(growth, this.loanState.termMonths) - 1.0);
            int month = 0;
            while (true) {
                float monthValue = month;
                if (!(monthValue < terms))
                    return;
                ItemData item = new ItemData();
                double interestBase = this.loanState.loanAmount * monthRate;
                // Principal part of month k, counted from 0, is P·r·(1+r)^k / ((1+r)^n − 1); with
                // the numbers above, month 0 repays about 94.62 and pays 12 interest, and the
                // principal parts grow until they sum to P.
                double principal = power(growth, monthValue) * interestBase
                        / (power(growth, this.loanState.termMonths) - 1.0);
                double interest = payment - principal;
                paidPrincipal += principal;
                int next = month + 1;
                LoanState current = this.loanState;
                boolean hasPrepayment = current.hasPrepayment;
                // With the prepayment flag, the first month carries all the interest and every
                // month repays the same principal share; otherwise each row shows the stored
                // monthly payment.
                item.amount = hasPrepayment
                        ? month == 0 ? current.totalInterest + principalPerMonth : principalPerMonth
                        : current.monthlyPayment;
                if (hasPrepayment) {
                    if (month == 0)
                        item.rate = current.totalInterest;
                    else
                        item.rate = 0.0F;
                } else {
                    item.rate = (float) interest;
                }
                float loanAmount = current.loanAmount;
                // The balance comes from the summed annuity principal; with the prepayment flag it
                // is linear instead, amount − (k+1)·share after month k.
                float remaining = (float) (loanAmount - paidPrincipal);
                if (hasPrepayment)
                    remaining = loanAmount - next * principalPerMonth;
                // Float rounding can leave the last balance slightly below zero, so it is clamped.
                item.weight = remaining < 0.0F ? 0.0F : remaining;
                this.details.add(month, item);
                String.format("CalcFenqiDetail, resultItem=%d", month);
                month = next;
            }
        }
        if (index == 1) {
            if (!this.details.isEmpty())
                this.details.clear();
            LoanState state = this.loanState;
            float terms = state.termMonths;
            float amount = state.loanAmount;
            float totalInterest = state.totalInterest;
            float firstPayment = state.prepayment;
            float monthly = state.monthlyPayment;
            float monthRate = this.annualRate / 12.0F / 100.0F;
            // avoid a zero rate, which would divide by zero below
            if (monthRate <= 1e-05 && monthRate >= -1e-05)
                monthRate = 1e-05F;
            double base = amount * monthRate;
            float growth = 1.0F + monthRate;
            double payment = power(growth, terms) * base / (power(growth, terms) - 1.0);
            // Interest not yet given to any month; month 0 and each later month draw from it, so
            // the rows never show more than the total interest from calcRateWithPrepay.
            float interestLeft = totalInterest;
            int month = 0;
            double paidPrincipal = 0.0;
            while (true) {
                float monthValue = month;
                if (!(monthValue < terms))
                    return;
                ItemData item = new ItemData();
                int next = month + 1;
                // A first payment that is positive and differs from the regular payment makes
                // month 0 pay that amount; otherwise the block builds a plain annuity schedule.
                if (firstPayment > 0.0F && firstPayment != monthly) {
                    if (month == 0)
                        item.amount = firstPayment;
                    else
                        item.amount = monthly;
                } else {
                    item.amount = monthly;
                }
                double principal;
                if (firstPayment > 0.0F && firstPayment != monthly) {
                    if (month == 0) {
                        float difference = firstPayment - monthly;
                        float firstInterest;
                        // A first payment below the regular one counts wholly as interest and
                        // repays no principal.
                        if (difference < 0.0F) {
                            firstInterest = firstPayment;
                            principal = 0.0;
                        } else if (difference > totalInterest) {
                            principal = firstPayment - totalInterest;
                            firstInterest = totalInterest;
                        } else {
                            // Otherwise month 0 uses the usual annuity principal, and the rest of
                            // the first payment is interest.
                            float factor = (float) (monthRate + 1.0);
                            principal = power(factor, monthValue) * base / (power(factor, terms) - 1.0);
                            firstInterest = (float) (firstPayment - principal);
                        }
                        interestLeft -= firstInterest;
                        item.rate = firstInterest;
                    } else {
                        // Later months take the annuity principal for the month, but the interest
                        // is capped at what interestLeft still holds and floored at 0; principal
                        // is whatever remains of the monthly payment.
                        float factor = (float) (monthRate + 1.0);
                        double regularPrincipal = power(factor, monthValue) * base / (power(factor, terms) - 1.0);
                        double monthlyValue = monthly;
                        double interest = monthlyValue - regularPrincipal;
                        double left = interestLeft;
                        if (interest >= left)
                            interest = left;
                        interestLeft = (float) (left - interest);
                        if (interestLeft < 0.0F)
                            interestLeft = 0.0F;
                        if (interest < 0.0)
                            interest = 0.0;
                        principal = monthlyValue - interest;
                        item.rate = (float) interest;
                    }
                } else {
                    // Without a distinct first payment, each row is the plain annuity split of
                    // payment into principal and interest.
                    float factor = (float) (monthRate + 1.0);
                    principal = power(factor, monthValue) * base / (power(factor, terms) - 1.0);
                    item.rate = (float) (payment - principal);
                }
                paidPrincipal += principal;
                float remaining = (float) (amount - paidPrincipal);
                if (remaining < 0.0F)
                    remaining = 0.0F;
                item.weight = remaining;
                this.details.add(month, item);
                String.format("CalcFenqiDetail, resultItem=%d", month);
                month = next;
            }
        }
        if (index == 2) {
            if (!this.details.isEmpty())
                this.details.clear();
            LoanState state = this.loanState;
            float terms = state.termMonths;
            float amount = state.loanAmount;
            float monthly = state.monthlyPayment;
            int month = 0;
            while (true) {
                float monthValue = month;
                if (!(monthValue < terms))
                    return;
                ItemData item = new ItemData();
                int next = month + 1;
                // monthValue and lastMonth are whole-number floats, because the calc methods store
                // termMonths as an int, so this equality test is exact.
                float lastMonth = terms - 1.0F;
                // the principal is paid back with the last installment
                if (monthValue == lastMonth)
                    item.amount = monthly + amount;
                else
                    item.amount = monthly;
                // The balance stays at the full amount until the final row; for example, 1200 over
                // 12 months at 12 a month gives eleven rows of 12 and a last row of 1212 with
                // balance 0.
                item.weight = amount;
                if (monthValue == lastMonth)
                    item.weight = 0.0F;
                // The interest column equals the monthly payment in every row, including the last.
                item.rate = monthly;
                this.details.add(month, item);
                month = next;
            }
        }
        if (index == 3) {
            if (!this.details.isEmpty())
                this.details.clear();
            LoanState state = this.loanState;
            float terms = state.termMonths;
            float firstMonth = state.monthlyPayment;
            float amount = state.loanAmount;
            float decrease = state.monthlyDecrease;
            float principalPerMonth = amount / terms;
            int month = 0;
            while (true) {
                float monthValue = month;
                if (!(monthValue < terms))
                    return;
                ItemData item = new ItemData();
                int next = month + 1;
                // The payment falls by monthlyDecrease each month, and its interest part is
                // whatever exceeds the fixed principal share. For example, with amount 1200, 12
                // terms, first payment 112 and decrease 1, month 0 is 112 with 12 interest and
                // balance 1100, and month 11 is 101 with 1 interest and balance 0.
                item.rate = (item.amount = firstMonth - monthValue * decrease) - principalPerMonth;
                item.weight = amount - next * principalPerMonth;
                this.details.add(month, item);
                String.format("CalcFenqiDetail, resultItem=%d", month);
                month = next;
            }
        }

    }

    // Steps the annual rate down until the equal-installment payment meets the target payment.
    public final float solvePrincipal(float interestPercent, float principal, float terms) {
        float rate = interestPercent / (terms + 1.0F) * 24.0F;
        float target = (interestPercent / 100.0F + 1.0F) * principal / terms;
        int count = 0;
        while (rate > 0.0F) {
            // Each step lowers the rate by 0.001 before testing. The loop stops at the first rate
            // whose annuity payment still reaches the target while the next lower step falls
            // short, about 10.9 for the example after some 180 steps. It also stops when the rate
            // is no longer positive or after ten million steps, so the result can be at or just
            // below zero.
            rate -= 0.001F;
            float monthRate = rate / 12.0F / 100.0F;
            double factor = power(monthRate + 1.0F, terms);
            float lowerMonthRate = (rate - 0.001F) / 12.0F / 100.0F;
            double lowerFactor = power(lowerMonthRate + 1.0F, terms);
            double targetValue = target;
            if (monthRate * principal * factor / (factor - 1.0) >= targetValue
                    && lowerMonthRate * principal * lowerFactor / (lowerFactor - 1.0) < targetValue
                    || ++count > 9999999) {
                break;
            }
        }
        return rate;
    }

    /**
     * Mode 0 reads value as a monthly payment and gives interest as a percent of principal,
     * counting a positive firstPayment in place of one regular payment. Mode 1 reads a total
     * interest amount, mode 3 multiplies a per-month percent by terms, and mode 2 scales by
     * 30·terms/100. Any other mode returns value·12/terms, a flat annual percent.
     */
    public final float calcRate(float value, float terms, float principal, int mode, float firstPayment) {
        return mode == 0
                ? calcRate(firstPayment > 0.0F
                        ? (float) (((terms - 1.0F) * value + firstPayment - principal) * 100.0 / principal)
                        : (value * terms - principal) * 100.0F / principal, terms, principal, 4, firstPayment)
                : mode == 1 ? calcRate(value * 100.0F / principal, terms, principal, 4, firstPayment)
                : mode == 3 ? calcRate(value * terms, terms, principal, 4, firstPayment)
                : mode == 2 ? calcRate(value * 360.0F / 12.0F * terms / 100.0F, terms, principal, 4, firstPayment)
                : value * 12.0F / terms;
    }

    /**
     * Uses the same mode conversions as calcRate. Its final branch finds the effective rate when
     * the first month pays firstPayment and the other terms−1 months share the rest equally, and
     * records everything in loanState for buildDetails(1).
     */
    public final float calcRateWithPrepay(float value, float terms, float principal, int mode, float firstPayment) {
        float result = 0.0F;
        if (mode == 0) {
            result = calcRateWithPrepay(firstPayment > 0.0F
                    ? (float) (((terms - 1.0F) * value + firstPayment - principal) * 100.0 / principal)
                    : (value * terms - principal) * 100.0F / principal, terms, principal, 4, firstPayment);
        } else if (mode == 1) {
            result = calcRateWithPrepay(value * 100.0F / principal, terms, principal, 4, firstPayment);
        } else if (mode == 3) {
            result = calcRateWithPrepay(value * terms, terms, principal, 4, firstPayment);
        } else if (mode == 2) {
            result = calcRateWithPrepay(value * 360.0F / 12.0F * terms / 100.0F, terms, principal, 4, firstPayment);
        } else {
            compute:
            {
                float monthly;
                if (firstPayment > 0.0F && terms > 1.0F) {
                    // A near-zero principal or a failed package check leaves result at 0 and
                    // loanState unchanged, because the break skips every write below.
                    if (principal < 0.001) {
                        break compute;
                    }
                    String channel = CommonConfigManager.channel;
                    if (!CommonConfigManager.InstanceHolder.INSTANCE.checkPackageValid()) {
                        break compute;
                    }
                    float interest = value / 100.0F * principal;
                    this.loanState.totalInterest = interest;
                    float restTerms = terms - 1.0F;
                    // The remaining months share principal plus interest minus the first payment;
                    // for example, 1200 at 10% with a first payment of 200 over 12 terms gives
                    // 1120 / 11 ≈ 101.82 a month.
                    monthly = (principal + interest - firstPayment) / restTerms;
                    if (firstPayment >= monthly) {
                        if (firstPayment < principal) {
                            float extra = firstPayment - monthly;
                            float restPrincipal = principal - extra;
                            // Algebraically, restInterest equals the total interest again (120 in
                            // the example), while the principal shrinks by the part of the first
                            // payment above a regular one (about 98.18, leaving about 1101.82).
                            float restInterest = monthly * terms - restPrincipal;
                            // The inner search gives the rate for that reduced loan. One month of
                            // interest at that rate on the extra amount is subtracted from the
                            // interest before the outer search solves again over all terms.
                            result = solvePrincipal((restInterest
                                    - solvePrincipal(restInterest * 100.0F / restPrincipal, restPrincipal, terms)
                                    * extra / 12.0F / 100.0F) * 100.0F / restPrincipal, restPrincipal, terms);
                        } else {
                            // When the first payment covers the principal, the interest is raised
                            // by firstPayment·(n−1)/4 times the monthly rate that solvePrincipal
                            // finds for the plain loan, then solved again.
                            result = solvePrincipal((firstPayment / 2.0F / terms * restTerms * terms / 2.0F
                                    * solvePrincipal(value, principal, terms) / 12.0F / 100.0F + interest) * 100.0F
                                    / principal, principal, terms);
                        }
                    } else {
                        // A first payment below the regular one is treated as principal minus
                        // firstPayment repaid over terms−1 months, whose interest again equals the
                        // total interest. One month of interest on the shortfall is added before
                        // solving over terms−1 months.
                        float restPrincipal = principal - firstPayment;
                        float restInterest = monthly * restTerms - restPrincipal;
                        result = solvePrincipal((restInterest + (float) ((monthly - firstPayment)
                                * solvePrincipal(restInterest * 100.0F / restPrincipal, restPrincipal, restTerms)
                                / 12.0F / 100.0)) * 100.0F / restPrincipal, restPrincipal, restTerms);
                    }
                } else {
                    // Without a first payment, or with at most one term, this is a plain
                    // equal-payment loan solved by a single search.
                    float interest = value / 100.0F * principal;
                    monthly = (interest + principal) / terms;
                    result = solvePrincipal(value, principal, terms);
                    this.loanState.totalInterest = interest;
                }
                // The summary lists amount, term count, effective annual rate, total interest,
                // interest as a percent of principal, and principal plus interest. String.format
                // uses the default locale.
                this.loanState.rateText = String.format("%s%%", formatTwoDecimals(result));
                String summary = StringUtils.trimEnd(String.format("贷款金额: %s, 分期数: %.0f",
                        formatTwoDecimals(principal), terms), ",");
                String rateLine = String.format("真实年化利率: %s%%, ", formatTwoDecimals(result));
                this.loanState.summary = new StringBuilder().append(summary).append(rateLine).toString();
                float totalInterest = this.loanState.totalInterest;
                // Interest share of principal in percent; 120 on 1200 gives 10.00.
                float totalPercent = totalInterest / principal * 100.0F;
                this.loanState.summary += String.format("利息总额: %s, 累计利率: %s%%\n本息合计: %s",
                        formatOneDecimal(totalInterest), formatTwoDecimals(totalPercent),
                        formatTwoDecimals(this.loanState.totalInterest + principal));
                if (result >= 12.0) {
                    String.format("%s分 ", formatTwoDecimals(result / 12.0F));
                } else {
                    String.format("%s厘 ", formatTwoDecimals(10.0F * result / 12.0F));
                }
                if (firstPayment > 0.0F) {
                    String.format("首月还: %s, 之后每月还: %s",
                            formatTwoDecimals(this.loanState.totalInterest + monthly), formatTwoDecimals(monthly));
                } else {
                    String.format("每月还: %s", formatTwoDecimals(monthly));
                }
                LoanState state = this.loanState;
                // buildDetails(1) reads these. A fractional term count is truncated, so 12.7
                // becomes 12, and hasPrepayment with prepayment select its first-month split.
                state.termMonths = (int) terms;
                state.loanAmount = principal;
                state.monthlyPayment = monthly;
                state.hasPrepayment = firstPayment > 0.0F;
                state.prepayment = firstPayment;
                String.format("%s, 分期数: %.0f", formatTwoDecimals(principal), terms);
                String.format("%s, 累计利率: %s%%", formatOneDecimal(this.loanState.totalInterest),
                        formatTwoDecimals(totalPercent));
                String.format("%s", formatTwoDecimals(this.loanState.totalInterest + principal));
            }
        }
        return result;
    }

    /**
     * Mode 0 reads value as the first payment of an equal-principal loan: (value − P/n)/P is the
     * monthly rate, P·n − (n−1)·P/2 is the sum of the monthly balances, and their product is the
     * interest, returned as a percent of P. Other modes follow calcRate, and the last returns
     * value·12/terms.
     */
    public final float calcDecreasingRate(float value, float terms, float principal, int mode) {
        return mode == 0
                ? calcDecreasingRate((float) ((principal * terms - (terms - 1.0F) * principal / 2.0F)
                        * ((value - principal / terms) / principal) / principal * 100.0), terms, principal, 4)
                : mode == 1 ? calcDecreasingRate(value * 100.0F / principal, terms, principal, 4)
                : mode == 3 ? calcDecreasingRate(value * terms, terms, principal, 4)
                : mode == 2 ? calcDecreasingRate(value * 360.0F / 12.0F * terms / 100.0F, terms, principal, 4)
                : value * 12.0F / terms;
    }

    /**
     * Mode 0 matches calcDecreasingRate. The final branch turns the interest percent back into a
     * monthly rate over the balance sum, annualizes it and fills loanState for buildDetails(3).
     */
    public final float calcEqualPrincipalRate(float value, float terms, float principal, int mode) {
        float result = 0.0F;
        if (mode == 0) {
            result = calcEqualPrincipalRate((float) ((principal * terms - (terms - 1.0F) * principal / 2.0F)
                    * ((value - principal / terms) / principal) / principal * 100.0), terms, principal, 4);
        } else if (mode == 1) {
            result = calcEqualPrincipalRate(value * 100.0F / principal, terms, principal, 4);
        } else if (mode == 3) {
            result = calcEqualPrincipalRate(value * terms, terms, principal, 4);
        } else if (mode == 2) {
            result = calcEqualPrincipalRate(360.0F * value / 12.0F * terms / 100.0F, terms, principal, 4);
        } else if (!(principal < 0.001)) {
            String channel = CommonConfigManager.channel;
            if (CommonConfigManager.InstanceHolder.INSTANCE.checkPackageValid()) {
                float interest = value / 100.0F * principal;
                LoanState state = this.loanState;
                state.totalInterest = interest;
                // Traced through: 1200 over 12 months with first payment 112 gives 6.5% in mode 0,
                // then interest 78, balance sum 7800, monthly rate 0.01 and a result of 12%.
                float monthRate = interest / (principal * terms - (terms - 1.0F) * principal / 2.0F);
                result = (float) (monthRate * 12.0F * 100.0);
                float principalPerMonth = principal / terms;
                // The first payment is one month of interest on the full principal plus the fixed
                // share (112 in the example); each later payment falls by one month's interest on
                // that share (1).
                float firstMonth = principal * monthRate + principalPerMonth;
                state.monthlyDecrease = principalPerMonth * monthRate;
                state.monthlyPayment = firstMonth;
                state.rateText = String.format("%s%%", formatTwoDecimals(result));
                String summary = StringUtils.trimEnd(String.format("贷款金额: %s, 分期数: %.0f",
                        formatTwoDecimals(principal), terms), ",");
                String rateLine = String.format("真实年化利率: %s%%, ", formatTwoDecimals(result));
                this.loanState.summary = new StringBuilder().append(summary).append(rateLine).toString();
                float totalInterest = this.loanState.totalInterest;
                float totalPercent = totalInterest / principal * 100.0F;
                this.loanState.summary += String.format("利息总额: %s, 累计利率: %s%%\n本息合计: %s, 首月还: %s",
                        formatOneDecimal(totalInterest), formatTwoDecimals(totalPercent),
                        formatTwoDecimals(this.loanState.totalInterest + principal),
                        formatTwoDecimals(this.loanState.monthlyPayment));
                if (result >= 12.0) {
                    String.format("%s分 ", formatTwoDecimals(result / 12.0F));
                } else {
                    String.format("%s厘 ", formatTwoDecimals(10.0F * result / 12.0F));
                }
                String.format("每月递减: %s", formatTwoDecimals(this.loanState.monthlyDecrease));
                LoanState current = this.loanState;
                current.termMonths = (int) terms;
                current.loanAmount = principal;
                // buildDetails(3) reads terms, amount, first payment and monthlyDecrease; the
                // prepayment fields are reset so values from another scheme do not carry over.
                current.monthlyPayment = firstMonth;
                current.hasPrepayment = false;
                current.prepayment = 0.0F;
                String.format("%s, 分期数: %.0f", formatTwoDecimals(principal), terms);
                String.format("%s, 累计利率: %s%%", formatOneDecimal(this.loanState.totalInterest),
                        formatTwoDecimals(totalPercent));
                String.format("%s", formatTwoDecimals(this.loanState.totalInterest + principal));
            }
        }
        return result;
    }

    /**
     * Uses the same mode conversions; the final branch returns value·12/terms, so 6 over 12 terms
     * gives 6, or 0 if the package check fails. It writes no state.
     */
    public final float calcAnnualFromMonthly(float value, float terms, float principal, int mode) {
        float result;
        if (mode == 0) {
            result = calcAnnualFromMonthly((value * terms - principal) * 100.0F / principal, terms, principal, 4);
        } else if (mode == 1) {
            result = calcAnnualFromMonthly(value * 100.0F / principal, terms, principal, 4);
        } else if (mode == 3) {
            result = calcAnnualFromMonthly(value * terms, terms, principal, 4);
        } else if (mode == 2) {
            result = calcAnnualFromMonthly(value * 360.0F / 12.0F * terms / 100.0F, terms, principal, 4);
        } else {
            String channel = CommonConfigManager.channel;
            if (!CommonConfigManager.InstanceHolder.INSTANCE.checkPackageValid()) {
                return 0.0F;
            }
            result = value * 12.0F / terms;
        }
        return result;
    }

    /**
     * Mode 0 reads value as a monthly interest-only payment (value·terms as a percent of
     * principal); the other modes follow calcRate, ending in value·12/terms.
     */
    public final float calcAlternateRate(float value, float terms, float principal, int mode) {
        return mode == 0 ? calcAlternateRate(value * terms * 100.0F / principal, terms, principal, 4)
                : mode == 1 ? calcAlternateRate(value * 100.0F / principal, terms, principal, 4)
                : mode == 3 ? calcAlternateRate(value * terms, terms, principal, 4)
                : mode == 2 ? calcAlternateRate(value * 360.0F / 12.0F * terms / 100.0F, terms, principal, 4)
                : value * 12.0F / terms;
    }

    /**
     * Rate for interest-only payments with the principal due at the end. Mode 0 matches
     * calcAlternateRate, and the final branch fills loanState for buildDetails(2).
     */
    public final float calcEqualInstallmentRate(float value, float terms, float principal, int mode) {
        float result;
        if (mode == 0) {
            result = calcEqualInstallmentRate(value * terms * 100.0F / principal, terms, principal, 4);
        } else if (mode == 1) {
            result = calcEqualInstallmentRate(value * 100.0F / principal, terms, principal, 4);
        } else if (mode == 3) {
            result = calcEqualInstallmentRate(value * terms, terms, principal, 4);
        } else if (mode == 2) {
            result = calcEqualInstallmentRate(360.0F * value / 12.0F * terms / 100.0F, terms, principal, 4);
        } else {
            if (!(principal < 0.001)) {
                String channel = CommonConfigManager.channel;
                if (CommonConfigManager.InstanceHolder.INSTANCE.checkPackageValid()) {
                    float interest = value / 100.0F * principal;
                    LoanState state = this.loanState;
                    state.totalInterest = interest;
                    float monthlyInterest = interest / terms;
                    // The interest is raised by (n−1)·monthly interest·value/200, spread per month
                    // over the principal and annualized; for example, 1200 over 12 terms at 12%
                    // gives interest 144, monthly 12, an added 7.92 and a result of about 12.66.
                    result = ((terms - 1.0F) * monthlyInterest * terms / 2.0F / 12.0F * value / terms * 12.0F / 100.0F
                            + interest) / principal / terms * 12.0F * 100.0F;
                    // monthlyPayment holds only the interest; buildDetails(2) adds loanAmount to
                    // the last row.
                    state.monthlyPayment = monthlyInterest;
                    state.rateText = String.format("%s%%", formatTwoDecimals(result));
                    String summary = StringUtils.trimEnd(String.format("贷款金额: %s, 分期数: %.0f",
                            formatTwoDecimals(principal), terms), ",");
                    String rateLine = String.format("真实年化利率: %s%%, ", formatTwoDecimals(result));
                    this.loanState.summary = new StringBuilder().append(summary).append(rateLine).toString();
                    float totalInterest = this.loanState.totalInterest;
                    float totalPercent = totalInterest / principal * 100.0F;
                    this.loanState.summary += String.format("利息总额: %s, 累计利率: %s%%\n本息合计: %s",
                            formatOneDecimal(totalInterest), formatTwoDecimals(totalPercent),
                            formatTwoDecimals(this.loanState.totalInterest + principal));
                    if (result >= 12.0) {
                        String.format("%s分 ", formatTwoDecimals(result / 12.0F));
                    } else {
                        String.format("%s厘 ", formatTwoDecimals(10.0F * result / 12.0F));
                    }
                    String.format("每月还: %s, 最后一个月还: %s", formatTwoDecimals(monthlyInterest),
                            formatTwoDecimals(this.loanState.loanAmount + monthlyInterest));
                    LoanState current = this.loanState;
                    current.termMonths = (int) terms;
                    current.loanAmount = principal;
                    current.monthlyPayment = monthlyInterest;
                    current.hasPrepayment = false;
                    current.prepayment = 0.0F;
                    String.format("%s, 分期数: %.0f", formatTwoDecimals(principal), terms);
                    String.format("%s, 累计利率: %s%%", formatOneDecimal(this.loanState.totalInterest),
                            formatTwoDecimals(totalPercent));
                    String.format("%s", formatTwoDecimals(this.loanState.totalInterest + principal));
                    // Success returns here; falling through either check gives 0 with loanState
                    // unchanged.
                    return result;
                }
            }
            result = 0.0F;
        }
        return result;
    }

    /**
     * Equal-payment scheme used by calculate index 0. The first argument is converted by index as
     * by mode: 0 a monthly payment, 1 an interest amount, 3 a per-month percent, 2 scaled by
     * 30·terms/100. The last step turns the interest percent into an effective annual rate with
     * solvePrincipal and fills loanState for buildDetails(0).
     */
    public final float calcSimpleRate(float interestRate, float rate, float sum, int index) {
        if (index == 0) {
            interestRate = calcSimpleRate((interestRate * rate - sum) * 100.0F / sum, rate, sum, 4);
        } else if (index == 1) {
            interestRate = calcSimpleRate(interestRate * 100.0F / sum, rate, sum, 4);
        } else if (index == 3) {
            interestRate = calcSimpleRate(interestRate * rate, rate, sum, 4);
        } else if (index == 2) {
            interestRate = calcSimpleRate(interestRate * 360.0F / 12.0F * rate / 100.0F, rate, sum, 4);
        } else {
            float monthlyPayment;
            if (index == 2) {
                String channel = CommonConfigManager.channel;
                if (!CommonConfigManager.InstanceHolder.INSTANCE.checkPackageValid()) {
                    interestRate = 0.0F;
                    return interestRate;
                }
                monthlyPayment = ((this.loanState.totalInterest = rate / 12.0F * (interestRate / 100.0F * sum)) + sum)
                        / rate;
            } else {
                float interest = interestRate / 100.0F * sum;
                // The equal payment is principal plus interest over the terms; 1200 at 6% over 12
                // months gives 106, and solvePrincipal returns about 10.9.
                monthlyPayment = (interest + sum) / rate;
                interestRate = solvePrincipal(interestRate, sum, rate);
                this.loanState.totalInterest = interest;
            }

            this.loanState.rateText = String.format("%s%%", formatTwoDecimals(interestRate));
            String summary = StringUtils.trimEnd(String.format("贷款金额: %s, 分期数: %.0f",
                    formatTwoDecimals(sum), rate), ",");
            String rateLine = String.format("真实年化利率: %s%%, ", formatTwoDecimals(interestRate));
            this.loanState.summary = new StringBuilder().append(summary).append(rateLine).toString();
            float totalInterest = this.loanState.totalInterest;
            float totalPercent = totalInterest / sum * 100.0F;
            this.loanState.summary += String.format("利息总额: %s, 累计利率: %s%%\n本息合计: %s", formatOneDecimal(totalInterest),
                    formatTwoDecimals(totalPercent), formatTwoDecimals(this.loanState.totalInterest + sum));

            if (interestRate >= 12.0) {
                String.format("%s分 ", formatTwoDecimals(interestRate / 12.0F));
            } else {
                String.format("%s厘 ", formatTwoDecimals(10.0F * interestRate / 12.0F));
            }

            String.format("每月还: %s", formatTwoDecimals(monthlyPayment));

            LoanState state = this.loanState;
            // buildDetails(0) reads these; clearing hasPrepayment makes it build plain annuity
            // rows.
            state.termMonths = (int) rate;
            state.loanAmount = sum;
            state.monthlyPayment = monthlyPayment;
            state.hasPrepayment = false;

            String.format("%s, 分期数: %.0f", formatTwoDecimals(sum), rate);
            String.format("%s, 累计利率: %s%%", formatOneDecimal(this.loanState.totalInterest),
                    formatTwoDecimals(totalPercent));
            String.format("%s", formatTwoDecimals(this.loanState.totalInterest + sum));
        }
        return interestRate;
    }

    /**
     * Uses the default locale, so the decimal separator can be a comma.
     */
    public static String formatTwoDecimals(float value) {
        return String.format("%.2f", value);
    }

    public static String formatOneDecimal(float value) {
        return String.format("%.1f", value);
    }

    /**
     * Widens both float arguments to double and returns a double, so callers keep the extra
     * precision in the schedule arithmetic.
     */
    public static double power(float a, float b) {
        return Math.pow(a, b);
    }


}
