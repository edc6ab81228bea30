/*
 * Holds a cell's latest evaluation result next to its CellState, with a shared zero-length array
 * of cells.
 */
package app.eval;

import values.BlankEval;
import values.BoolEval;
import values.ErrorEval;
import values.NumberEval;
import values.StringEval;
import values.ValueEval;

public abstract class ExpressionCell {
    public static final ExpressionCell[] EMPTY = new ExpressionCell[0];
    public ValueEval value;
    public final CellState state = new CellState();

    /**
     * The first assignment, while value is still null, is stored without checks, as is any change
     * of class or any replacement of a blank. Once a value exists, a null newValue throws a
     * NullPointerException at getClass.
     */
    public final void setValue(ValueEval newValue) {
        ValueEval oldValue = this.value;
        if (oldValue != null) {
            Class<?> cls = oldValue.getClass();
            if (cls == newValue.getClass() && oldValue != BlankEval.INSTANCE) {
                if (cls == NumberEval.class) {
                    NumberEval oldNumber = (NumberEval) oldValue;
                    NumberEval newNumber = (NumberEval) newValue;
                } else if (cls == StringEval.class) {
                    StringEval oldString = (StringEval) oldValue;
                    StringEval newString = (StringEval) newValue;
                    oldString.value.equals(newString.value);
                } else if (cls == BoolEval.class) {
                    BoolEval oldBool = (BoolEval) oldValue;
                    BoolEval newBool = (BoolEval) newValue;
                } else {
                    // Reached only when the old and new values share some class other than the
                    // four listed. Because the assignment comes last, throwing here leaves the
                    // previous value in place.
                    if (cls != ErrorEval.class) {
                        throw new IllegalStateException("Unexpected value class (" + cls.getName() + ")");
                    }
                    ErrorEval oldError = (ErrorEval) oldValue;
                    ErrorEval newError = (ErrorEval) newValue;
                }
            }
        }
        this.value = newValue;
    }
}
