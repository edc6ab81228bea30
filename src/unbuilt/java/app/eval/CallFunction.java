/*
 * Evaluates a call by name: the first argument names the function, which is found through the
 * evaluator's function finder. That function is run on the remaining arguments with the same
 * context.
 */
package app.eval;

import functions.FreeFunction;

import values.ErrorEval;
import values.ExternalNameEval;
import values.NameEval;
import values.ValueEval;

import workbook.EvaluationWorkbook;

public final class CallFunction implements FreeFunction {
    public static final CallFunction instance = new CallFunction();

    @Override
    public final ValueEval evaluate(ValueEval[] args, EvalContext context) {
        int length = args.length;
        // With no arguments there is no name to look up, so this throws instead of returning an
        // error value.
        if (length < 1) {
            throw new RuntimeException("function name argument missing");
        }
        ValueEval first = args[0];
        if (first instanceof NameEval) {
            String name = ((NameEval) first).name;
            FreeFunction function = context.evaluator.functionFinder.findFunction(name);
            if (function == null) {
                // An unknown name yields an error value rather than an exception, so the failure
                // travels on as the formula's result.
                return ErrorEval.valueOf(29);
            }
            // Example: three args give argCount 2, and args[1] and args[2] are copied to positions
            // 0 and 1; a lone name gives an empty array.
            int argCount = length - 1;
            ValueEval[] functionArgs = new ValueEval[argCount];
            System.arraycopy(args, 1, functionArgs, 0, argCount);
            return function.evaluate(functionArgs, context);
        }
        if (first instanceof ExternalNameEval) {
            ((EvaluationWorkbook) context.workbook).getClass();
            // This kind of name cannot be evaluated; always fails.
            throw null;
        }
        throw new RuntimeException("First argument should be a NameEval, but got (" + first.getClass().getName() + ")");
    }
}
