/*
 * Wraps a list of parsed csv lines and hands back that same list.
 */
package df.util.type;

import java.util.List;

public class CsvMatrix<T> {
	private final List<T> mCsvLineList;

	public CsvMatrix(List<T> csvLineList) {
		mCsvLineList = csvLineList;
	}

	public List<T> getCsvLineList() {
		return mCsvLineList;
	}
}
