package app.util;

/**
 * Figures of the current loan that LoanCalculator computes and builds its repayment rows from.
 */
public final class LoanState {
    public float loanAmount;
    /**
     * Number of monthly terms.
     */
    public int termMonths;
    public float monthlyPayment;
    public float totalInterest;
    /**
     * Amount paid with the first month; hasPrepayment tells whether there is one.
     */
    public float prepayment;
    public boolean hasPrepayment;
    /**
     * Monthly drop of the payment for equal-principal repayment.
     */
    public float monthlyDecrease;
    /**
     * Numbers start at zero and texts empty, so a state that has not been computed yet shows
     * blanks instead of null.
     */
    public String rateText = "";
    public String summary = "";
}
