/*
 * Moves a value from startValue toward targetValue by one step per update call. It fires optional
 * actions on start, on each change, and on reaching the target, min or max. The value is held as a
 * double and mirrored as an int, rounded down while rising and up while falling. Reaching a
 * target, min or max sets done, which stops update until reset. With continueAtZero the value
 * instead wraps past the bound and keeps running.
 */
package pritavio.logic.smooth;

import pritavio.logic.action.Action;

public class Smoother {

    public int startValue;
    public int minValue;
    public int maxValue;
    public int targetValue;
    /**
     * The step is a percentage of maxValue, not of the distance left; with the defaults (max 10,
     * 25) each step moves 2.5.
     */
    public float stepPercentage;

    public boolean continueAtZero;
    /**
     * update tests increaseValue first, so when both flags are true the value only rises.
     */
    public boolean increaseValue;
    public boolean decreaseValue;
    public double currentDoubleValue;
    public int currentIntValue;
    public boolean done;
    /**
     * Makes the on-start action fire only on the first update after construction or reset.
     */
    public boolean started;

    public Action onStartValueAction;
    public Action onMinValueAction;
    public Action onMaxValueAction;
    public Action onTargetValueAction;
    public Action onChangedAction;

    public Smoother() {
        this(0);
    }

    public Smoother(int start) {
        this.startValue = start;
        this.minValue = 0;
        this.maxValue = 10;
        this.targetValue = 0;
        this.stepPercentage = 25f;
        this.increaseValue = true;
        this.decreaseValue = false;
        this.continueAtZero = false;

        this.reset();
    }

    /**
     * Restores the start value and clears started and done, so updates run again. Bounds, target
     * and actions are kept.
     */
    public void reset() {
        this.currentDoubleValue = this.startValue;
        this.currentIntValue = (int) this.currentDoubleValue;
        this.started = false;
        this.done = false;
    }

    public void update() {
        if (this.done) {
            return;
        }

        this.executeOnStartAction();

        if (this.increaseValue) {
            // Defaults with target 7: the value goes 2.5, then 5.0; 7.5 would pass 7, so it is set
            // to 7 and the target action fires. on-change runs after each step, and the next
            // update returns early.
            if (this.currentIntValue < this.targetValue) {
                this.raiseValue();
                this.executeOnChangedAction();
                return;
            }
        } else if (this.decreaseValue) {
            if (this.currentIntValue > this.targetValue) {
                this.lowerValue();
                this.executeOnChangedAction();
                return;
            }
        }

        // Reached when the value is already at or past the target in the chosen direction, or when
        // neither direction is set.
        this.currentIntValue = this.targetValue;
        this.executeOnTargetAction();
    }

    protected void raiseValue() {
        // Example: max 10, target 10, value 9 gives 9 + 2.5 > 10, so the value becomes 10 and the
        // max action fires.
        double inc = (this.maxValue / 100.) * this.stepPercentage;

        // value too big, unless the target lies below max and is reached first
        if (this.currentDoubleValue + inc > this.maxValue && this.targetValue >= this.maxValue) {
            this.currentDoubleValue = this.maxValue;
            this.currentIntValue = (int) this.currentDoubleValue;
            this.executeOnMaxAction();
        }
        // target value in next step
        else if (this.currentDoubleValue + inc > this.targetValue) {

            this.currentDoubleValue = this.targetValue;
            this.currentIntValue = (int) Math.floor(this.currentDoubleValue);
            this.executeOnTargetAction();
        }
        // value fine
        else {
            this.currentDoubleValue += inc;
        }

        this.currentIntValue = (int) Math.floor(this.currentDoubleValue);

        // Target auf 10 - aktuell auf 9 -> Resultat: Target auf 0
        if (this.currentIntValue > this.maxValue && this.continueAtZero) {

            // Wrapping resets the value to minValue and clears done again, so the run continues
            // after the max action.
            this.currentIntValue = this.minValue;
            this.currentDoubleValue = this.currentIntValue;
            this.executeOnMaxAction();
            this.done = false;
        } else if (this.currentIntValue > this.maxValue) {
            this.currentIntValue = this.maxValue;
            this.executeOnMaxAction();
        }
    }

    protected void lowerValue() {
        // Rounds up with ceil, so 7.5 while falling reads as 8.
        double dec = (this.maxValue / 100.) * this.stepPercentage;

        // value too small, unless the target lies above min and is reached first
        if (this.currentDoubleValue - dec < this.minValue && this.targetValue <= this.minValue) {
            this.currentDoubleValue = this.minValue;
            this.currentIntValue = this.minValue;
            this.executeOnMinAction();
        }
        // target value in next step
        else if (this.currentDoubleValue - dec < this.targetValue) {
            this.currentDoubleValue = this.targetValue;
            this.currentIntValue = (int) Math.ceil(this.currentDoubleValue);
            this.executeOnTargetAction();
        }
        // value fine
        else {
            this.currentDoubleValue -= dec;
        }

        this.currentIntValue = (int) Math.ceil(this.currentDoubleValue);

        // Target auf 0 - aktuell auf 1 -> Resultat: Target auf 10
        if (this.currentIntValue < this.minValue && this.continueAtZero) {

            // Below minValue with continueAtZero the value jumps to maxValue, fires the min action
            // and clears done so the run continues.
            this.currentIntValue = this.maxValue;
            this.currentDoubleValue = this.currentIntValue;
            this.executeOnMinAction();
            this.done = false;
        }
    }

    private void executeOnStartAction() {
        if (this.started) {
            return;
        }

        this.started = true;
        if (this.onStartValueAction != null) {
            this.onStartValueAction.execute();
        }
    }

    private void executeOnTargetAction() {
        this.done = true;
        if (this.onTargetValueAction != null) {
            this.onTargetValueAction.execute();
        }
    }

    private void executeOnMinAction() {
        this.done = true;
        if (this.onMinValueAction != null) {
            this.onMinValueAction.execute();
        }
    }

    private void executeOnMaxAction() {
        this.done = true;
        if (this.onMaxValueAction != null) {
            this.onMaxValueAction.execute();
        }
    }

    private void executeOnChangedAction() {
        if (this.onChangedAction != null) {
            this.onChangedAction.execute();
        }
    }
}
