/*
 * Represents a decimal value as a long mantissa times a power of ten, and supports multiplying and
 * dividing by whole numbers, converting back to long, and printing. multiply and divide wrap the
 * integer argument as a Percent with exponent zero and pass it to private decimal routines. Those
 * routines first use approxEquals to catch zero and one operands. Division by zero yields a copy
 * of a private NaN sentinel that toString prints as "NaN". normalize strips trailing zeros after
 * division and before printing, and several methods change the fields of the objects they run on.
 */
package unnamed;

/**
 * Decimal number stored as mantissa * 10^exponent.
 */
public final class Percent {
    /**
     * Sentinel recognised only by isNaN: both fields hold Long.MAX_VALUE, and divideDecimal
     * returns a copy of it when the divisor is zero.
     */
    private static final Percent NAN = new Percent(Long.MAX_VALUE, Long.MAX_VALUE);
    /**
     * Stored as a 19-digit mantissa at exponent -18, so its value has a single digit before the
     * decimal point.
     */
    public static final Percent PI = new Percent(3141592653589793238L, -18L);
    public static final Percent ZERO = new Percent();
    public static final Percent ONE = new Percent(1L);
    public static final Percent HALF_PI;
    public static final Percent SIXTH_PI;
    public long mantissa;
    public long exponent;
    /**
     * One hundredth of Long.MAX_VALUE, truncated. approxEquals multiplies a mantissa by 10 only
     * while its magnitude is below this, so the product stays under a tenth of Long.MAX_VALUE and
     * cannot overflow.
     */
    private long threshold = 92233720368547758L;

    static {
        new Percent(1732050807568877294L, -18L);
        new Percent(271828182845904512L, -17L);
        new Percent(2302585092994045684L, -18L);
        // HALF_PI is PI divided by 2 and SIXTH_PI is HALF_PI divided by 3, so these lines
        // depend on the constants above them being assigned first.
        HALF_PI = PI.divide(2L);
        HALF_PI.divide(2L);
        SIXTH_PI = HALF_PI.divide(3L);
        SIXTH_PI.divide(2L);
        PI.multiply(2L);
        PI.multiply(4L);
        new Percent(-6931471805599453094L, -19L);
    }

    public Percent() {
        this.exponent = 0L;
        this.mantissa = 0L;
    }

    public Percent(long mantissa) {
        this.mantissa = mantissa;
        this.exponent = 0L;
    }

    /**
     * Forces the exponent to 0 for a zero mantissa, so every zero built here has the same fields
     * as ZERO.
     */
    private Percent(long mantissa, long exponent) {
        this.mantissa = mantissa;
        if (this.mantissa == 0L) {
            this.exponent = 0L;
        } else {
            this.exponent = exponent;
        }
    }

    /**
     * Hands out fresh objects instead of the shared constants, so later in-place changes such as
     * normalize act on the copy and leave ZERO, ONE and NAN untouched.
     */
    private Percent(Percent other) {
        this.mantissa = other.mantissa;
        if (this.mantissa == 0L) {
            this.exponent = 0L;
        } else {
            this.exponent = other.exponent;
        }
    }

    /**
     * Scales the mantissa by one factor of ten per exponent step. A negative exponent divides with
     * Java's truncation toward zero: 12345 at exponent -2 gives 123, and -12345 gives -123.
     * Multiplication is plain long arithmetic, so a result past the long range wraps around.
     */
    public final long toLong() {
        long exp = this.exponent;
        long value = this.mantissa;
        while (exp != 0L) {
            if (exp < 0L) {
                value /= 10L;
                ++exp;
            } else {
                value *= 10L;
                --exp;
            }
        }

        return value;
    }

    private boolean isNaN() {
        return this.mantissa == NAN.mantissa && this.exponent == NAN.exponent;
    }

    /**
     * Negative exponents, and non-negative ones totalling up to six digits, print as plain
     * decimals; larger values print as one digit, a point and an E exponent. normalize() runs
     * first and rewrites this object's own fields, e.g. 1200 at exponent 0 becomes 12 at exponent
     * 2, which still prints 1200.
     */
    public final String toString() {
        if (this.isNaN()) {
            return "NaN";
        } else {
            this.normalize();
            String digits = (new Long(this.mantissa)).toString();
            boolean negative = false;
            int length = digits.length();
            // The sign is printed separately so that digit counts and substring positions work on
            // the magnitude only.
            if (this.mantissa < 0L) {
                negative = true;
                digits = digits.substring(1, length);
                --length;
            }

            StringBuffer buffer = new StringBuffer();
            int shift;
            int i;
            if (this.exponent < 0L) {
                // If the point falls inside the digits, 12345 at exponent -2 prints 123.45.
                // Otherwise zeros are padded on the left, so 5 at exponent -3 becomes 005 and then
                // 0.005.
                if ((shift = (int)Math.abs(this.exponent)) < length) {
                    buffer.append(digits.substring(0, length - shift));
                    buffer.append(".");
                    buffer.append(digits.substring(length - shift));
                } else {
                    buffer.append(digits);

                    for(i = 0; i < shift - length; ++i) {
                        buffer.insert(0, "0");
                    }

                    buffer.insert(0, "0.");
                }
            } else if ((long)length + this.exponent > 6L) {
                buffer.append(digits.charAt(0));
                if (digits.length() > 1) {
                    buffer.append(".");
                    buffer.append(digits.substring(1));
                } else {
                    // A single digit still gets .0, so 5 at exponent 7 prints 5.0E7.
                    buffer.append(".0");
                }

                buffer.append("E" + ((long)(length - 1) + this.exponent));
            } else {
                // The digits are followed by exponent zeros, so 5 at exponent 3 prints 5000; zero
                // prints 0 because normalize leaves it at exponent 0.
                buffer.append(digits);

                for(shift = 0; (long)shift < this.exponent; ++shift) {
                    buffer.append("0");
                }
            }

            digits = buffer.toString();
            if (negative) {
                digits = "-" + digits;
            }

            return digits;
        }
    }

    /**
     * The product's exponent is the sum of both exponents after any scaling in multiplyDecimal.
     * That scaling works on a copy, so this value, such as PI, keeps all its digits.
     */
    public final Percent multiply(long factor) {
        return new Percent(this).multiplyDecimal(new Percent(factor, 0L));
    }

    private Percent multiplyDecimal(Percent other) {
        // A zero on either side gives a fresh zero, and a factor approximately equal to one gives
        // a copy of this; neither case reaches the scaling loop.
        if (!other.approxEquals(ZERO) && !this.approxEquals(ZERO)) {
            if (other.approxEquals(ONE)) {
                return new Percent(this);
            } else {
                boolean thisNegative;
                // Signs are stripped so the overflow test below works on magnitudes, then restored
                // on the same fields afterwards.
                if (thisNegative = this.mantissa < 0L) {
                    this.mantissa = -this.mantissa;
                }

                boolean otherNegative;
                if (otherNegative = other.mantissa < 0L) {
                    other.mantissa = -other.mantissa;
                }

                // scale down the larger mantissa until the product fits in a long
                do {
                    // The test Long.MAX_VALUE / smaller >= larger proves that smaller * larger
                    // fits, and a failing test changes the larger operand's own fields. Example:
                    // mantissa 3141592653589793238 times 4 fails, because Long.MAX_VALUE / 4 is
                    // 2305843009213693951. It becomes 314159265358979323 with its exponent raised
                    // by one, and then passes.
                    if (other.mantissa > this.mantissa) {
                        if (Long.MAX_VALUE / this.mantissa >= other.mantissa) {
                            break;
                        }

                        other.mantissa /= 10L;
                        ++other.exponent;
                    } else {
                        if (Long.MAX_VALUE / other.mantissa >= this.mantissa) {
                            break;
                        }

                        this.mantissa /= 10L;
                        ++this.exponent;
                    }
                } while(true);

                if (thisNegative) {
                    this.mantissa = -this.mantissa;
                }

                if (otherNegative) {
                    other.mantissa = -other.mantissa;
                }

                return new Percent(this.mantissa * other.mantissa, this.exponent + other.exponent);
            }
        } else {
            return new Percent(ZERO);
        }
    }

    /**
     * divideDecimal receives the divisor as an exponent-0 Percent and returns a normalized result.
     */
    public final Percent divide(long divisor) {
        return this.divideDecimal(new Percent(divisor, 0L));
    }

    private Percent divideDecimal(Percent divisor) {
        if (divisor.approxEquals(ONE)) {
            return new Percent(this);
        } else {
            long resultExponent = this.exponent;
            long divisorExponent = divisor.exponent;
            long divisorMantissa = divisor.mantissa;
            // A zero divisor returns the NaN copy and a zero dividend returns a fresh zero;
            // neither reaches the loop.
            if (divisorMantissa == 0L) {
                return new Percent(NAN);
            }
            long remainder = this.mantissa;
            if (remainder == 0L) {
                return new Percent(ZERO);
            } else {
                long previous = 0L;
                long quotient;
                // long division, one decimal digit per step
                do {
                    // Each step adds the next quotient digit to ten times the previous partial
                    // quotient. Tracing 1 / 4: quotient 0, remainder 10 at exponent -1; quotient
                    // 2, remainder 20 at exponent -2; quotient 25 with remainder 0. The result is
                    // 25 at exponent -2, that is 0.25.
                    quotient = previous + remainder / divisorMantissa;
                    // Stops on an exact result, or once the quotient exceeds Long.MAX_VALUE / 10,
                    // since the next step multiplies it by 10. Non-terminating quotients such as 1
                    // / 3 end there, truncated rather than rounded.
                    if ((remainder %= divisorMantissa) == 0L || Math.abs(quotient) > 922337203685477580L) {
                        break;
                    }

                    // When the remainder is too large to multiply by 10, the divisor loses its
                    // last digit instead and its exponent rises; the final exponent subtracts that
                    // rise out.
                    if (Math.abs(remainder) > 922337203685477580L) {
                        divisorMantissa /= 10L;
                        ++divisorExponent;
                    } else {
                        remainder *= 10L;
                        --resultExponent;
                    }

                    previous = quotient * 10L;
                } while(true);

                // The result exponent is the dividend's exponent, lowered once per shifted
                // remainder digit, minus the divisor's possibly raised exponent.
                Percent result = new Percent(quotient, resultExponent - divisorExponent);
                result.normalize();
                return result;
            }
        }
    }

    /**
     * Moves trailing zeros from the mantissa into the exponent, e.g. 2500 at exponent -4 becomes
     * 25 at exponent -2. Zero is skipped because 0 % 10 is always 0 and the loop would never end.
     */
    private void normalize() {
        if (this.mantissa != 0L) {
            for(; this.mantissa % 10L == 0L; ++this.exponent) {
                this.mantissa /= 10L;
            }

        }
    }

    /**
     * Two zeros match whatever their exponents, and identical fields match. Exponents more than 20
     * apart never match. Otherwise the mantissas are aligned on local copies, so neither object
     * changes.
     */
    private boolean approxEquals(Percent other) {
        long thisExponent = this.exponent;
        long otherExponent = other.exponent;
        long thisMantissa = this.mantissa;
        long otherMantissa = other.mantissa;
        if (thisMantissa == 0L && otherMantissa == 0L) {
            return true;
        } else if (thisMantissa == otherMantissa && thisExponent == otherExponent) {
            return true;
        } else if (thisExponent - otherExponent >= -20L && thisExponent - otherExponent <= 20L) {
            // bring both values to the same exponent before comparing
            while(thisExponent != otherExponent) {
                // The side with the larger exponent is multiplied by 10 while below threshold;
                // past it, the other side is divided by 10 instead and drops a digit. Values that
                // differ only in dropped digits therefore compare equal. Example: 25 at exponent
                // -2 against 250 at exponent -3 becomes 250 against 250, so the result is true.
                if (thisExponent > otherExponent) {
                    if (Math.abs(thisMantissa) < this.threshold) {
                        thisMantissa *= 10L;
                        --thisExponent;
                    } else {
                        otherMantissa /= 10L;
                        ++otherExponent;
                    }
                } else if (thisExponent < otherExponent) {
                    if (Math.abs(otherMantissa) < this.threshold) {
                        otherMantissa *= 10L;
                        --otherExponent;
                    } else {
                        thisMantissa /= 10L;
                        ++thisExponent;
                    }
                }
            }

            return thisMantissa == otherMantissa;
        } else {
            return false;
        }
    }
}
