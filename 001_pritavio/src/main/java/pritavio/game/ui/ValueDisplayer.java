/*
 * Formats a whole number as a short label such as 1.5K or 2.5M, optionally with a currency word
 * before or after it. The setters only store values. text() returns whatever the last generate()
 * call built, so call generate() (or use valueG) after changing the value or the currency.
 */
package pritavio.game.ui;

import pritavio.logic.direction.Direction;

public class ValueDisplayer {

    // Value

    private long value;
    private String valueText;

    // Currency

    private String currency;

    // Direction

    private Direction currencySide;

    // Constructors

    public ValueDisplayer() {
        this.valueText = "";
        this.currencySide = Direction.LEFT;
        this.currency = null;

        this.value = 0;
    }

    public void generate() {
        this.valueText = String.format("%d", this.value);

        // Thresholds are checked largest first: 2500000 gives 2.5M, 1500 gives 1.5K and 999 stays
        // 999. 999999 prints 1000.0K because rounding happens after the branch is picked.
        if (this.value >= 1000000) {
            this.valueText = String.format("%.1fM", this.value / 1000000f);
        } else if (this.value >= 1000) {
            this.valueText = String.format("%.1fK", this.value / 1000f);
        }

        if (this.currency != null) {
            if (Direction.RIGHT == this.currencySide) {
                this.valueText = String.format("%s %s", this.valueText, this.currency);
            } else if (Direction.LEFT == this.currencySide) {
                this.valueText = String.format("%s %s", this.currency, this.valueText);
            }
        }
    }

    public String text() {
        return this.valueText;
    }

    public ValueDisplayer valueG(int value) {
        value(value);
        generate();
        return this;
    }

    public ValueDisplayer value(int value) {
        this.value = value;
        return this;
    }

    public ValueDisplayer currency(String currency) {
        this.currency = currency;
        return this;
    }

    public ValueDisplayer currencySide(Direction side) {
        // Any side other than LEFT or RIGHT is ignored, and the previous side (LEFT by default) is
        // kept.
        if (Direction.LEFT == side || Direction.RIGHT == side) {
            this.currencySide = side;
        }

        return this;
    }
}
