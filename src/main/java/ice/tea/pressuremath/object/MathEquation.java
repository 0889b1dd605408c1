package ice.tea.pressuremath.object;

/**
 * One question: its type, the equation shown, the four choices and the index of the right one.
 */
public class MathEquation {
	private int equationType;
	private String strEquation;
	private int trueAnswerIndex;
	private String[] choicesArray;

	public int getEquationType() {
		return equationType;
	}

	public void setEquationType(int equationType) {
		this.equationType = equationType;
	}

	public String getStrEquation() {
		return strEquation;
	}

	public void setStrEquation(String strEquation) {
		this.strEquation = strEquation;
	}

	public int getTrueAnswerIndex() {
		return trueAnswerIndex;
	}

	public void setTrueAnswerIndex(int trueAnswerIndex) {
		this.trueAnswerIndex = trueAnswerIndex;
	}

	public String[] getChoicesArray() {
		return choicesArray;
	}

	public void setChoicesArray(String[] choicesArray) {
		this.choicesArray = choicesArray;
	}
}
