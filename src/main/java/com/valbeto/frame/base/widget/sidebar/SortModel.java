/*
 * Holds a display name, its index letter and its position in a source array. getDataList tags each
 * input string with its index and sorts the tagged strings. It then unpacks them, so each model
 * knows its original position as dataId.
 */
package com.valbeto.frame.base.widget.sidebar;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SortModel implements Serializable {

	private String name;
	private String sortLetters;
	private int dataId;
	static final String TAG = "----SortModel----";
	public static final String DataIdSplit = "##";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	public static List<SortModel> getDataList(String[] data) {

		for (int i = 0; i < data.length; i++) {
			// Appending the index lets an entry be traced back after sorting; for example, "Li" at
			// index 2 becomes "Li##2".
			String dataSourceStr = data[i] + DataIdSplit + i; // name + "##" + i
			// The spelling goes in front, separated by "&", so that the sort below orders entries
			// by spelling first.
			String pinyinsStr = CharacterParser.getInstance().getSelling(data[i]) + "&" + dataSourceStr;
			data[i] = pinyinsStr;
		}
		// The sort happens in place, so the caller's array is reordered and its strings are
		// rewritten.
		Arrays.sort(data, Collator.getInstance(java.util.Locale.CHINA));

		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < data.length; i++) {
			SortModel sortModel = new SortModel();
			String pinyins = data[i];

			String letter = "";
			if (pinyins.length() > 0) {
				letter = pinyins.substring(0, 1).toUpperCase();
			}
			// If the spelling does not begin with a letter from A to Z, the sort letter is "#".
			if (letter.matches("[A-Z]")) {
				sortModel.setSortLetters(letter.toUpperCase(Locale.CHINA));
			} else {
				sortModel.setSortLetters("#");
			}

			if (pinyins.contains("&")) {
				// This drops everything up to the first "&", leaving name##index in both pinyins
				// and data[i].
				data[i] = pinyins = pinyins.substring(pinyins.indexOf("&") + 1, pinyins.length());
			}

			// pinyins 原本应该是 name ## id
			String[] nameAndId = pinyins.split(DataIdSplit);
			// The part after "##" is the original array index, which is stored as dataId.
			int id = NumberParseTool.parseInt(nameAndId[1]);
			sortModel.setName(nameAndId[0]);
			sortModel.setDataId(id);

			mSortList.add(sortModel);
		}
		return mSortList;
	}

}
