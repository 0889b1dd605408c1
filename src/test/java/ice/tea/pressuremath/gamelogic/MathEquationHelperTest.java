/*
 * Generates thousands of equations in both modes and checks each one by evaluating it. Each of the
 * four choices is put in place of '?', and the equation must hold exactly when that choice sits at
 * the true answer index. The nested Equation class evaluates with exact fractions. The collected
 * types must equal the nine in EQUATION_TYPES for both generators.
 */
package ice.tea.pressuremath.gamelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ice.tea.pressuremath.object.MathEquation;

import java.math.BigInteger;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class MathEquationHelperTest {
	private static final Set<Integer> EQUATION_TYPES = new TreeSet<Integer>(java.util.Arrays.asList(1, 2, 3, 4, 6, 7, 8, 9, 10));

	private final MathEquationHelper helper = new MathEquationHelper();

	@Test
	public void onlyTheChoiceAtTrueAnswerIndexMakesANormalEquationTrue() {
		Set<Integer> types = new TreeSet<Integer>();
		// Even runs use question 0 and odd runs question 60, so two question numbers are covered.
		for (int i = 0; i < 3000; i++) {
			types.add(checkChoices(helper.generateMathEquation(i % 2 == 0 ? 0 : 60)));
		}
		assertEquals(EQUATION_TYPES, types);
	}

	@Test
	public void onlyTheChoiceAtTrueAnswerIndexMakesARushEquationTrue() {
		Set<Integer> types = new TreeSet<Integer>();
		for (int i = 0; i < 3000; i++) {
			types.add(checkChoices(helper.generateMathEquationRush(new int[] { 0, 32, 40 }[i % 3])));
		}
		assertEquals(EQUATION_TYPES, types);
	}

	private static int checkChoices(MathEquation equation) {
		assertNotNull(equation);
		String[] choices = equation.getChoicesArray();
		assertEquals(4, choices.length);
		for (int i = 0; i < 4; i++) {
			// Every '?' is replaced, so the text to parse holds no unknown.
			String shown = equation.getStrEquation().replace("?", choices[i]);
			assertEquals(shown + " (right choice " + equation.getTrueAnswerIndex() + ")",
					i == equation.getTrueAnswerIndex(), new Equation(shown).holds());
		}
		return equation.getEquationType();
	}

	/**
	 * Reads an equation or inequation such as "9 x (12 - 4) = 72" or "3 + 4 x 2 < 12" and tells
	 * whether it holds, in exact fractions; a division by zero never holds.
	 */
	private static class Equation {
		private final String text;
		private int position;

		Equation(String text) {
			this.text = text.replace(" ", "");
		}

		boolean holds() {
			try {
				BigInteger[] left = sum();
				char relation = text.charAt(position++);
				int comparison = compare(left, sum());
				assertEquals(text, text.length(), position);
				// Any relation other than '=' or '<' is read as '>'.
				return relation == '=' ? comparison == 0 : relation == '<' ? comparison < 0 : comparison > 0;
			} catch (ArithmeticException divisionByZero) {
				return false;
			}
		}

		private BigInteger[] sum() {
			BigInteger[] value = product();
			while (position < text.length() && (peek() == '+' || peek() == '-')) {
				char operator = text.charAt(position++);
				BigInteger[] term = product();
				if (operator == '-') {
					term[0] = term[0].negate();
				}
				// Fractions add as a/b + c/d = (ad + cb)/bd, left unreduced: 1/2 − 1/3 gives (3 −
				// 2)/6 = 1/6.
				value = new BigInteger[] { value[0].multiply(term[1]).add(term[0].multiply(value[1])), value[1].multiply(term[1]) };
			}
			return value;
		}

		private BigInteger[] product() {
			BigInteger[] value = factor();
			while (position < text.length() && (peek() == 'x' || peek() == '/')) {
				char operator = text.charAt(position++);
				BigInteger[] factor = factor();
				if (operator == '/') {
					if (factor[0].signum() == 0) {
						// The exception reaches holds, which returns false, so a choice that
						// divides by zero never makes the equation hold.
						throw new ArithmeticException();
					}
					// Denominators stay positive, so fractions compare by cross-multiplying.
					factor = new BigInteger[] { factor[1].multiply(BigInteger.valueOf(factor[0].signum())), factor[0].abs() };
				}
				value = new BigInteger[] { value[0].multiply(factor[0]), value[1].multiply(factor[1]) };
			}
			return value;
		}

		private BigInteger[] factor() {
			if (peek() == '(') {
				position++;
				BigInteger[] value = sum();
				// Steps past the closing parenthesis; the length check in holds catches any text
				// left over.
				position++;
				return value;
			}
			int start = position;
			// A '-' here is a sign, as in 3 x -2, because sum consumes a binary minus before it
			// calls product.
			if (peek() == '-') {
				position++;
			}
			while (position < text.length() && Character.isDigit(peek())) {
				position++;
			}
			return new BigInteger[] { new BigInteger(text.substring(start, position)), BigInteger.ONE };
		}

		private char peek() {
			return text.charAt(position);
		}

		private static int compare(BigInteger[] a, BigInteger[] b) {
			// Cross-multiplying keeps the order only because both denominators are positive.
			return a[0].multiply(b[1]).compareTo(b[0].multiply(a[1]));
		}
	}
}
