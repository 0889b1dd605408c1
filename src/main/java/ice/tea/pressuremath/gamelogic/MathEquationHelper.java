/*
 * Builds random multiple-choice arithmetic questions whose difficulty rises with the question
 * number. generateMathEquation and generateMathEquationRush each map the current question number
 * to a band of equation types, draw one with BaseUtil.getRandomNumber, and pass it to
 * generateMathEquationByType, which dispatches to one of ten private builders. Each builder draws
 * operands, works out the correct answer, formats the question text with ? marking the unknown,
 * and fills a four-slot choices array with the correct value at a random slot. The class keeps no
 * state beyond constant operator codes, so its methods can be called in any order.
 */
package ice.tea.pressuremath.gamelogic;

import ice.tea.pressuremath.object.MathEquation;
import ice.tea.pressuremath.util.BaseUtil;

public class MathEquationHelper {
	/**
	 * Operator codes. The four arithmetic codes are consecutive, as are the two comparison codes,
	 * so getOperator(PLUS, DEVIDE) or getOperator(SMALLER, GREATER) draws an operator simply by
	 * drawing a number between two codes.
	 */
	final int PLUS = 1, MINUS = 2, MULTIPLE = 3, DEVIDE = 4, SMALLER = 5, GREATER = 6;

	public MathEquationHelper() {
		super();
	}

	/**
	 * Maps the question number to a min/max band of equation type numbers, then draws one type
	 * from that band. Bands move upward as questions go on: question 5 draws between types 1 and
	 * 3, question 20 between 3 and 5, question 45 between 5 and 9. From question 51 on, the band
	 * widens to 4 through 10 rather than starting at 5.
	 */
	public MathEquation generateMathEquation(int currentQuestion) {
		int equationType, min, max;
		if (currentQuestion < 11) {
			min = 1;
			max = 3;
		} else if (currentQuestion >= 11 && currentQuestion < 16) {
			min = 1;
			max = 4;
		} else if (currentQuestion >= 16 && currentQuestion < 26) {
			min = 3;
			max = 5;
		} else if (currentQuestion >= 26 && currentQuestion < 31) {
			min = 3;
			max = 6;
		} else if (currentQuestion >= 31 && currentQuestion < 36) {
			min = 4;
			max = 7;
		} else if (currentQuestion >= 36 && currentQuestion < 41) {
			min = 4;
			max = 8;
		} else if (currentQuestion >= 41 && currentQuestion < 51) {
			min = 5;
			max = 9;
		} else {
			min = 4;
			max = 10;
		}

		// The drawn type must be one that generateMathEquationByType has a case for, or the
		// returned equation is null.
		equationType = BaseUtil.getRandomNumber(min, max);
		return generateMathEquationByType(equationType, currentQuestion);
	}

	/**
	 * Same scheme as generateMathEquation, but the bands change every five questions instead of
	 * every five or ten, so the harder types arrive sooner. Question 18 draws between 1 and 6, and
	 * from question 36 on the band is 6 through 10.
	 */
	public MathEquation generateMathEquationRush(int currentQuestion) {
		int equationType, min, max;

		// For rush mode
		if (currentQuestion < 6) {
			min = 1;
			max = 3;
		} else if (currentQuestion >= 6 && currentQuestion < 11) {
			min = 1;
			max = 4;
		} else if (currentQuestion >= 11 && currentQuestion < 16) {
			min = 1;
			max = 5;
		} else if (currentQuestion >= 16 && currentQuestion < 21) {
			min = 1;
			max = 6;
		} else if (currentQuestion >= 21 && currentQuestion < 26) {
			min = 4;
			max = 7;
		} else if (currentQuestion >= 26 && currentQuestion < 31) {
			min = 4;
			max = 8;
		} else if (currentQuestion >= 31 && currentQuestion < 36) {
			min = 4;
			max = 9;
		} else {
			min = 6;
			max = 10;
		}

		equationType = BaseUtil.getRandomNumber(min, max);
		return generateMathEquationByType(equationType, currentQuestion);
	}

	/**
	 * @return a MathEquation object, or null for an unknown type
	 */
	private MathEquation generateMathEquationByType(int equationType,
			int currentQuestion) {
		MathEquation equation = null;
		// The case number is the type drawn by the two public methods, not the equation type
		// stored in the result. For example, case 2 builds a comparison and tags it 3, and case 10
		// builds a remainder question tagged 7.
		switch (equationType) {
		case 1:
			equation = generateMathEquationType1();
			break;
		case 2:
			equation = generateMathEquationType2();
			break;
		case 3:
			equation = generateMathEquationType3();
			break;
		case 4:
			// Builders from type 4 upward receive the question number, but none of the shown
			// builders reads it.
			equation = generateMathEquationType4(currentQuestion);
			break;
		case 5:
			equation = generateMathEquationType5(currentQuestion);
			break;
		case 6:
			equation = generateMathEquationType6(currentQuestion);
			break;
		case 7:
			equation = generateMathEquationType7(currentQuestion);
			break;
		case 8:
			equation = generateMathEquationType8(currentQuestion);
			break;
		case 9:
			equation = generateMathEquationType9(currentQuestion);
			break;
		case 10:
			equation = generateMathEquationType10(currentQuestion);
			break;
		default:
			break;
		}
		return equation;
	}

	/**
	 *
	 *
	 * A type:	a + b = ?, where a, b is random numbers.
	 *
	 * @return A MathEquation
	 */
	private MathEquation generateMathEquationType1() {
		// Draws one of PLUS, MINUS, MULTIPLE or DEVIDE. Each branch picks its numbers so the
		// answer is a whole number.
		int operatorType = getOperator(PLUS, DEVIDE);
		int numberA = 0, numberB = 0, trueAnswer = 0;
		String strOperator = "";
		String[] choicesArr = new String[4];
		switch (operatorType) {
		case PLUS:
			// The answer is drawn first and split into two addends. Because numberA is drawn no
			// higher than half the answer, numberA never exceeds numberB.
			trueAnswer = BaseUtil.getRandomNumber(10, 30);
			numberA = BaseUtil.getRandomNumber(0, trueAnswer / 2);
			numberB = trueAnswer - numberA;
			strOperator = " + ";
			break;
		case MINUS:
			trueAnswer = BaseUtil.getRandomNumber(10, 20);
			// numberA is drawn no lower than the answer, so numberB = numberA - trueAnswer is not
			// negative. For example, answer 12 and numberA 30 give "30 - 18 = ?".
			numberA = BaseUtil.getRandomNumber(trueAnswer, 35);
			numberB = numberA - trueAnswer;
			strOperator = " - ";
			break;
		case MULTIPLE:
			numberA = BaseUtil.getRandomNumber(1, 9);
			numberB = BaseUtil.getRandomNumber(1, 5);
			trueAnswer = numberA * numberB;
			strOperator = " x ";
			break;
		case DEVIDE:
			trueAnswer = BaseUtil.getRandomNumber(1, 9);
			numberB = BaseUtil.getRandomNumber(2, 8);
			// The dividend is built as answer x divisor so the division is exact. For example,
			// answer 6 and divisor 4 give "24 / 4 = ?".
			numberA = trueAnswer * numberB;
			strOperator = " / ";
			break;
		default:
			break;
		}
		String strA = String.valueOf(numberA);
		String strB = String.valueOf(numberB);
		MathEquation result = new MathEquation();
		result.setEquationType(1);
		result.setStrEquation(strA + strOperator + strB + " = ?");

		// generateChoicesArray fills choicesArr in place and returns the slot holding the answer.
		// That nested call runs before setChoicesArray, so the array is already filled when it is
		// stored.
		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 * C type: a +- ? = b
	 *
	 * @return A MathEquation
	 */
	private MathEquation generateMathEquationType3() {
		int numberA = 0, numberB = 0, trueAnswer = 0;
		String strOperator = "";
		String[] choicesArr = new String[4];

		// The unknown is the right-hand operand. Each branch derives the shown result numberB (or
		// numberA for MINUS) from the answer, so exactly that answer makes the equation true.
		int operatorType = getOperator(PLUS, DEVIDE);

		switch (operatorType) {
		case PLUS:
			trueAnswer = BaseUtil.getRandomNumber(0, 15);
			numberA = BaseUtil.getRandomNumber(0, 20);
			numberB = trueAnswer + numberA;
			strOperator = " + ";
			break;
		case MINUS:
			trueAnswer = BaseUtil.getRandomNumber(0, 15);
			numberB = BaseUtil.getRandomNumber(0, 20);
			// For a - ? = b the minuend is built as answer + b. For example, answer 7 and b 9 give
			// "16 - ? = 9".
			numberA = trueAnswer + numberB;
			strOperator = " - ";
			break;
		case MULTIPLE:
			trueAnswer = BaseUtil.getRandomNumber(1, 10);
			numberA = BaseUtil.getRandomNumber(1, 7);
			numberB = numberA * trueAnswer;
			strOperator = " x ";
			break;
		case DEVIDE:
			trueAnswer = BaseUtil.getRandomNumber(1, 9);
			numberB = BaseUtil.getRandomNumber(1, 6);
			// For a / ? = b, numberA = numberB x answer, so dividing by the answer gives numberB
			// exactly. For example, answer 5 and b 3 give "15 / ? = 3".
			numberA = numberB * trueAnswer;
			strOperator = " / ";
			break;
		default:
			break;
		}
		String strA = String.valueOf(numberA);
		String strB = String.valueOf(numberB);
		MathEquation result = new MathEquation();
		result.setEquationType(2);
		result.setStrEquation(strA + strOperator + " ?" + " = " + strB);

		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 *
	 * B type: a < ? or a > ?
	 *
	 * @return A MathEquation
	 */
	private MathEquation generateMathEquationType2() {
		// Comparison questions. The answer is placed one or two steps past a on the side that
		// satisfies the inequality, and every other slot takes a value from a on the other side,
		// which fails it.
		int operatorType = getOperator(SMALLER, GREATER);
		// The slot for the correct answer is drawn here, not by generateChoicesArray, because the
		// wrong choices are not a consecutive run around the answer.
		int a = 0, trueAnswerIndex = BaseUtil.getRandomNumber(0, 3), trueAnswer;
		MathEquation result = null;
		String operator = "";
		String[] choicesArr = new String[4];
		// typeCase chooses whether the unknown sits on the right (a < ?) or on the left (? < a) of
		// the sign, which flips the direction each branch must move away from a.
		int typeCase = BaseUtil.getRandomNumber(0, 1);
		switch (typeCase) {
		case 0: // a < ?
			switch (operatorType) {
			case SMALLER:// smaller
				a = BaseUtil.getRandomNumber(15, 50);
				trueAnswer = a + BaseUtil.getRandomNumber(1, 2);
				operator = " < ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						// Wrong values count down from a, so none of them exceeds a. For example,
						// with a = 20, slot 2 and an offset of 1, the choices are "20", "19",
						// "21", "17".
						choicesArr[i] = String.valueOf(a - i);
					}
				}
				break;
			case GREATER: // greater
				a = BaseUtil.getRandomNumber(15, 50);
				trueAnswer = a - BaseUtil.getRandomNumber(1, 2);
				operator = " > ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						// For a > ? the answer sits below a, so wrong values count up from a. Slot
						// 0 is a itself, which also fails the strict comparison.
						choicesArr[i] = String.valueOf(a + i);
					}
				}
				break;
			}
			result = new MathEquation();
			result.setChoicesArray(choicesArr);
			result.setEquationType(3);
			// Type 3 covers both comparison layouts. The layout appears only in the text, with the
			// unknown on the right here and on the left in case 1.
			result.setStrEquation(String.valueOf(a) + operator + " ? ");
			result.setTrueAnswerIndex(trueAnswerIndex);
			break;
		case 1: // ? < a
			switch (operatorType) {
			case SMALLER: // smaller
				a = BaseUtil.getRandomNumber(15, 50);
				trueAnswer = a - BaseUtil.getRandomNumber(1, 2);
				operator = " < ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						choicesArr[i] = String.valueOf(a + i);
					}
				}
				break;
			case GREATER: // greater
				a = BaseUtil.getRandomNumber(15, 50);
				trueAnswer = a + BaseUtil.getRandomNumber(1, 2);
				operator = " > ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						choicesArr[i] = String.valueOf(a - i);
					}
				}
				break;
			}
			result = new MathEquation();
			result.setChoicesArray(choicesArr);
			result.setEquationType(3);
			result.setStrEquation(" ? " + operator + String.valueOf(a));
			result.setTrueAnswerIndex(trueAnswerIndex);
			break;
		}

		return result;
	}

	/**
	 *
	 * D type	: ? + a < b, a - ? > b, a x ? < b
	 * @return A MathEquation Object
	 */
	private MathEquation generateMathEquationType4(int currentQuestion) {
		MathEquation result = null;
		int operatorType = getOperator(SMALLER, GREATER);
		// Inequalities with one arithmetic step. temp is the boundary value where the two sides
		// are equal. The answer lies one or two past temp on the side that satisfies the
		// inequality, and wrong values start at temp and run the other way.
		int a = 0, b = 0, trueAnswerIndex = BaseUtil.getRandomNumber(0, 3), trueAnswer;
		int temp;
		String operator = "";
		String equation = "";
		String[] choicesArr = new String[4];
		int typeCase = BaseUtil.getRandomNumber(0, 2);

		switch (typeCase) {
		case 0: // ? + a < b, ? + a > b
			switch (operatorType) {
			case SMALLER: // smaller ?+a < b
				a = BaseUtil.getRandomNumber(1, 25);
				// b is drawn no lower than a, so the boundary b - a is not negative.
				b = BaseUtil.getRandomNumber(a, a + 20);
				temp = b - a;
				trueAnswer = temp - BaseUtil.getRandomNumber(1, 2);
				operator = " < ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						// Slot 0 is temp itself, which gives ? + a = b and so fails the strict
						// "<". For example, a = 10 and b = 25 give temp 15, an answer of 13 or 14,
						// and wrong values starting at 15.
						choicesArr[i] = String.valueOf(temp + i);
					}
				}
				break;
			case GREATER: // greater ?+a > b
				a = BaseUtil.getRandomNumber(1, 25);
				b = BaseUtil.getRandomNumber(a, a + 20);
				temp = b - a;
				trueAnswer = temp + BaseUtil.getRandomNumber(1, 2);
				operator = " > ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						choicesArr[i] = String.valueOf(temp - i);
					}
				}
				break;
			}
			equation = " ? + " + String.valueOf(a) + operator + String.valueOf(b);
			result = new MathEquation();
			result.setChoicesArray(choicesArr);
			result.setEquationType(4);
			result.setStrEquation(equation);
			result.setTrueAnswerIndex(trueAnswerIndex);
			break;
		case 1: // a - ? < b, a - ? > b
			switch (operatorType) {
			case SMALLER: // smaller a-?<b
				a = BaseUtil.getRandomNumber(50, 75);
				b = BaseUtil.getRandomNumber(20, 45);
				// Subtracting a larger ? makes the left side smaller, so for a - ? < b the answer
				// is above temp and the wrong values are below it. For example, 60 - ? < 30 has
				// temp 30, an answer of 31 or 32, and wrong values 30, 29, and so on.
				temp = a - b;
				trueAnswer = temp + BaseUtil.getRandomNumber(1, 2);
				operator = " < ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						choicesArr[i] = String.valueOf(temp - i);
					}
				}
				break;
			case GREATER: // greater a-?>b
				a = BaseUtil.getRandomNumber(50, 75);
				b = BaseUtil.getRandomNumber(20, 45);
				temp = a - b;
				trueAnswer = temp - BaseUtil.getRandomNumber(1, 2);
				operator = " > ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						choicesArr[i] = String.valueOf(temp + i);
					}
				}
				break;
			}
			equation = String.valueOf(a) + " - ?" + operator + String.valueOf(b);
			result = new MathEquation();
			result.setChoicesArray(choicesArr);
			result.setEquationType(4);
			result.setStrEquation(equation);
			result.setTrueAnswerIndex(trueAnswerIndex);
			break;
		case 2: // a x ? < b, a x ? > b
			switch (operatorType) {
			case SMALLER: // smaller a x ? < b
				b = BaseUtil.getRandomNumber(50, 75);
				a = BaseUtil.getRandomNumber(2, 10);
				// Integer division rounds down, so a x temp <= b.
				temp = b / a;
				trueAnswer = temp - BaseUtil.getRandomNumber(1, 2);
				operator = " < ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						// The extra +1 skips temp itself, because a x temp can still be below b.
						// For example, 7 x ? < 55 gives temp 7, and 7 x 7 = 49 is a true case, so
						// the wrong values start at 8.
						choicesArr[i] = String.valueOf(temp + i + 1);
					}
				}
				break;
			case GREATER: // greater a x ? > b
				b = BaseUtil.getRandomNumber(50, 75);
				a = BaseUtil.getRandomNumber(2, 10);
				temp = b / a;
				trueAnswer = temp + BaseUtil.getRandomNumber(1, 2);
				operator = " > ";
				for (int i = 0; i < 4; i++) {
					if (i == trueAnswerIndex) {
						choicesArr[i] = String.valueOf(trueAnswer);
					} else {
						// For a x ? > b the answer is temp + 1 or temp + 2, whose product exceeds
						// b. temp and the values below it give products of at most b, so they
						// fail. For example, 7 x ? > 55 gives answer 8 (56) and wrong values from
						// 7 down.
						choicesArr[i] = String.valueOf(temp - i);
					}
				}
				break;
			}
			equation = String.valueOf(a) + " x ?" + operator + String.valueOf(b);
			result = new MathEquation();
			result.setChoicesArray(choicesArr);
			result.setEquationType(4);
			result.setStrEquation(equation);
			result.setTrueAnswerIndex(trueAnswerIndex);
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Code Type E
	 */
	private MathEquation generateMathEquationType5(int currentQuestion) {
		// Three-number expressions. The first operator varies and the second is always +. Because
		// the second operator is always + and x binds tighter, evaluating left to right matches
		// normal precedence.
		int numberA = 0, numberB = 0, numberC = 0, trueAnswer = 0;
		String strOperator = "";
		String[] choicesArr = new String[4];

		int operatorType = getOperator(PLUS, MULTIPLE);
		switch (operatorType) {
		case PLUS:
			numberA = BaseUtil.getRandomNumber(10, 20);
			numberB = BaseUtil.getRandomNumber(5, 10);
			numberC = BaseUtil.getRandomNumber(10, 15);

			trueAnswer = numberA + numberB + numberC;
			strOperator = " + ";
			break;
		case MINUS:
			// numberA starts at 35 while numberB stays small, so the first subtraction keeps the
			// running value positive before numberC is added.
			numberA = BaseUtil.getRandomNumber(35, 50);
			numberB = BaseUtil.getRandomNumber(5, 10);
			numberC = BaseUtil.getRandomNumber(10, 15);

			trueAnswer = numberA - numberB + numberC;
			strOperator = " - ";
			break;
		case MULTIPLE:
			numberA = BaseUtil.getRandomNumber(5, 9);
			numberB = BaseUtil.getRandomNumber(3, 9);
			numberC = BaseUtil.getRandomNumber(10, 35);

			// For example, 6 x 4 + 20 = 44. The product is formed first, as in the shown text.
			trueAnswer = numberA * numberB + numberC;
			strOperator = " x ";
			break;
		default:
			break;
		}
		MathEquation result = new MathEquation();
		// Stored with equation type 6, the same tag the next builder uses.
		result.setEquationType(6);
		result.setStrEquation(String.valueOf(numberA) + strOperator + String.valueOf(numberB) + " + " + String.valueOf(numberC) + " = ?");

		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;

	}



	/**
	 * Code Type F
	 */
	private MathEquation generateMathEquationType6(int currentQuestion) {
		// Forms a ± b x c. The product is computed before the addition or subtraction, matching
		// normal precedence in the text. For example, 85 - 7 x 9 = 22.
		int numberA = 0, numberB, numberC, trueAnswer = 0;
		String strOperator = "";
		String[] choicesArr = new String[4];

		int operatorType = getOperator(PLUS, MINUS);

		// b and c are drawn before the operator is applied because both branches use them the same
		// way. Only the range of numberA depends on the operator.
		numberB = BaseUtil.getRandomNumber(1, 9);
		numberC = BaseUtil.getRandomNumber(1, 9);

		switch (operatorType) {
		case PLUS:
			numberA = BaseUtil.getRandomNumber(10, 25);
			trueAnswer = numberA + numberB * numberC;
			strOperator = " + ";
			break;
		case MINUS:
			numberA = BaseUtil.getRandomNumber(80, 90);
			trueAnswer = numberA - numberB * numberC;
			strOperator = " - ";
			break;
		default:
			break;
		}
		MathEquation result = new MathEquation();
		result.setEquationType(6);
		result.setStrEquation(String.valueOf(numberA) + strOperator + String.valueOf(numberB) + " x " + String.valueOf(numberC) + " = ?");

		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 * Code Type G
	 */
	private MathEquation generateMathEquationType10(int currentQuestion) {
		int numberA, numberB, numberC, trueAnswer;
		// Division with remainder. The question shows the quotient and divisor, and the unknown is
		// what remains.
		numberA = BaseUtil.getRandomNumber(50, 100);
		numberC = BaseUtil.getRandomNumber(2, 9);
		// The answer is the remainder, from 0 to numberC - 1. Example: 75 = 10 x 7 + 5.
		numberB = numberA / numberC;
		trueAnswer = numberA % numberC;

		String[] choicesArr = new String[4];

		MathEquation result = new MathEquation();
		result.setEquationType(7);
		result.setStrEquation(String.valueOf(numberA) + " = " + String.valueOf(numberB) + " x " + String.valueOf(numberC) + " + ?");

		// Choices are consecutive integers around the remainder, so which neighbors appear depends
		// on the slot drawn.
		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 * Forms a ± b / c with an exact division. numberB is built as temp x numberC, so b / c equals
	 * temp and the answer is numberA ± temp. For example, "85 - 24 / 4 = ?" has answer 79.
	 */
	private MathEquation generateMathEquationType7(int currentQuestion) {
		int numberA = 0, numberB = 0, numberC, temp, trueAnswer = 0;
		String strOperator = "";
		String[] choicesArr = new String[4];

		int operatorType = getOperator(PLUS, MINUS);

		numberC = BaseUtil.getRandomNumber(1, 9);
		temp = BaseUtil.getRandomNumber(1, 9);

		switch (operatorType) {
		case PLUS:
			numberA = BaseUtil.getRandomNumber(10, 25);
			numberB = temp * numberC;
			trueAnswer = numberA + numberB / numberC;
			strOperator = " + ";
			break;
		case MINUS:
			numberA = BaseUtil.getRandomNumber(80, 90);
			numberB = temp * numberC;
			trueAnswer = numberA - numberB / numberC;
			strOperator = " - ";
			break;
		default:
			break;
		}
		MathEquation result = new MathEquation();
		result.setEquationType(8);
		result.setStrEquation(String.valueOf(numberA) + strOperator + String.valueOf(numberB) + " / " + String.valueOf(numberC) + " = ?");

		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 * Forms a x (b ± c), with the bracket evaluated first. For example, 3 x (20 + 5) = 75. In the
	 * MINUS branch numberB is drawn higher than any numberC, so the bracket stays positive.
	 */
	private MathEquation generateMathEquationType8(int currentQuestion) {
		int numberA = 0, numberB = 0, numberC = 0, trueAnswer = 0;
		String strOperator = "";
		String[] choicesArr = new String[4];

		int operatorType = getOperator(PLUS, MINUS);
		switch (operatorType) {
		case PLUS:
			numberA = BaseUtil.getRandomNumber(1, 9);
			numberB = BaseUtil.getRandomNumber(10, 30);
			numberC = BaseUtil.getRandomNumber(2, 15);

			trueAnswer = numberA * (numberB + numberC);
			strOperator = " + ";
			break;
		case MINUS:
			numberA = BaseUtil.getRandomNumber(1, 9);
			numberB = BaseUtil.getRandomNumber(50, 90);
			numberC = BaseUtil.getRandomNumber(2, 40);

			trueAnswer = numberA * (numberB - numberC);
			strOperator = " - ";
			break;
		default:
			break;
		}
		MathEquation result = new MathEquation();
		result.setEquationType(9);
		result.setStrEquation(String.valueOf(numberA) + " x (" + String.valueOf(numberB) + strOperator + String.valueOf(numberC) + ") = ?");

		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 * Equation Type e.g: a / b = c / ?
	 */
	private MathEquation generateMathEquationType9(int currentQuestion) {
		// Proportion questions. Each of the eight cases picks a common factor, random, and builds
		// two fractions with the same ratio, one by multiplying and the other from it, so the
		// unknown is a whole number in whatever position the case puts it.
		int randomNumber = BaseUtil.getRandomNumber(1, 8);
		int a, b, c, random, trueAnswer = 0;
		String strEquation = "";
		String[] choicesArr = new String[4];

		MathEquation result = null;

		switch (randomNumber) {
		case 1:
			//a / b = ? / c
			random = BaseUtil.getRandomNumber(2, 9);
			b = BaseUtil.getRandomNumber(2, 9);
			c = BaseUtil.getRandomNumber(2, 15);

			// Both a / b and ? / c equal random. For example, random 3, b 4 and c 5 give "12 / 4 =
			// ? / 5" with answer 15.
			a = random * b;
			trueAnswer = random * c;
			strEquation = String.valueOf(a) + " / " + String.valueOf(b) + " = ? / " + String.valueOf(c);
			break;
		case 2:
			//? / b = a / c
			random = BaseUtil.getRandomNumber(2, 9);
			c = BaseUtil.getRandomNumber(2, 15);
			a = random * c;
			b = BaseUtil.getRandomNumber(2, 9);
			// a is random x c and the answer is random x b, so both fractions equal random.
			trueAnswer = random * b;
			strEquation = "? / " + String.valueOf(b) + " = " + String.valueOf(a) + " / " + String.valueOf(c);
			break;
		case 3:
			//a / ?  = b / c
			random = BaseUtil.getRandomNumber(2, 9);
			c = BaseUtil.getRandomNumber(2, 15);
			b = random * c;
			trueAnswer = BaseUtil.getRandomNumber(2, 9);
			// b = random x c and a = random x answer, so a / ? and b / c both equal random.
			a = random * trueAnswer;
			strEquation = String.valueOf(a) + " / ?  = " + String.valueOf(b) + " / " + String.valueOf(c);
			break;
		case 4:
			//a / b = c / ?
			random = BaseUtil.getRandomNumber(2, 9);
			b = BaseUtil.getRandomNumber(2, 15);
			a = random * b;
			trueAnswer = BaseUtil.getRandomNumber(2, 9);
			// a / b equals random, so c = random x answer makes c / ? equal it too.
			c = random * trueAnswer;
			strEquation = String.valueOf(a) + " / " + String.valueOf(b) + " = " + String.valueOf(c) + " / ?";
			break;
		case 5:
			//a / b = ? / c
			random = BaseUtil.getRandomNumber(2, 9);
			a = BaseUtil.getRandomNumber(2, 9);
			trueAnswer = BaseUtil.getRandomNumber(2, 15);
			// The ratio here is 1 / random: b and c are random times a and the answer. For
			// example, a 3, random 4 and answer 7 give "3 / 12 = ? / 28".
			b = random * a;
			c = random * trueAnswer;
			strEquation = String.valueOf(a) + " / " + String.valueOf(b) + " = ? / " + String.valueOf(c);
			break;
		case 6:
			//? / a = b / c
			random = BaseUtil.getRandomNumber(2, 9);
			b = BaseUtil.getRandomNumber(2, 15);
			c = random * b;
			trueAnswer = BaseUtil.getRandomNumber(2, 9);
			// Both sides reduce to 1 / random, since c = random x b and a = random x answer.
			a = random * trueAnswer;
			strEquation = "? / " + String.valueOf(a) + " = " + String.valueOf(b) + " / " + String.valueOf(c);
			break;
		case 7:
			//a / ?  = b / c
			random = BaseUtil.getRandomNumber(2, 9);
			b = BaseUtil.getRandomNumber(2, 15);
			c = random * b;
			a = BaseUtil.getRandomNumber(2, 9);
			// a / ? and b / c both equal 1 / random because the answer and c are random times a
			// and b.
			trueAnswer = random * a;
			strEquation = String.valueOf(a) + " / ?  = " + String.valueOf(b) + " / " + String.valueOf(c);
			break;
		case 8:
			//a / b = c / ?
			random = BaseUtil.getRandomNumber(2, 9);
			a = BaseUtil.getRandomNumber(2, 15);
			b = random * a;
			c = BaseUtil.getRandomNumber(2, 9);
			// a / b equals 1 / random, so the answer is random x c to make c / ? match.
			trueAnswer = random * c;
			strEquation = String.valueOf(a) + " / " + String.valueOf(b) + " = " + String.valueOf(c) + " / ?";
			break;
		default:
			break;
		}
		result = new MathEquation();
		// Stored with equation type 10. Choices come from generateChoicesArray like the other
		// exact-answer builders.
		result.setEquationType(10);
		result.setStrEquation(strEquation);

		result.setTrueAnswerIndex(generateChoicesArray(choicesArr, trueAnswer));
		result.setChoicesArray(choicesArr);
		return result;
	}

	/**
	 * Thin wrapper that gives operator draws a name. The result can be any code between min and
	 * max that BaseUtil.getRandomNumber returns.
	 */
	private int getOperator(int min, int max) {
		return BaseUtil.getRandomNumber(min, max);
	}

	/**
	 * Writes four choices into the caller's array, which must have at least four slots, and
	 * returns the answer's slot. Each slot i holds trueAnswer + i - trueAnswerIndex, so the
	 * choices are consecutive integers in ascending order with the answer at its slot. For
	 * example, answer 12 at slot 2 gives 10, 11, 12, 13.
	 */
	private int generateChoicesArray(String[] choicesArray, int trueAnswer) {
		int trueAnswerIndex = BaseUtil.getRandomNumber(0, 3);
		for (int i = 0; i < 4; i++) {
			if (i == trueAnswerIndex) {
				choicesArray[i] = String.valueOf(trueAnswer);
			} else {
				choicesArray[i] = String.valueOf(trueAnswer + i - trueAnswerIndex);
			}
		}
		return trueAnswerIndex;
	}
}
