package de.ixmelor.common.math.statistics;

/**
 * Gini coefficient of a distribution of values.
 */
public class GiniCoefficient {

	/**
	 * Returns the Gini coefficient of the values, scaled by n/(n-1): equal values give 0, all
	 * weight on one value gives 1. All values zero give 0.
	 *
	 * @param values
	 *            at least two non-negative values.
	 * @return the normed Gini coefficient.
	 */
	public double computeNormedGini(double[] values) {
		int n = values.length;
		double sum = 0;
		double diffSum = 0;
		for (int i = 0; i < n; i++) {
			sum += values[i];
			for (int j = 0; j < n; j++)
				diffSum += Math.abs(values[i] - values[j]);
		}
		if (sum == 0)
			return 0.0;
		// G = sum |xi - xj| / (2 n^2 mean) = diffSum / (2 n sum)
		double gini = diffSum / (2.0 * n * sum);
		return gini * n / (n - 1);
	}
}
