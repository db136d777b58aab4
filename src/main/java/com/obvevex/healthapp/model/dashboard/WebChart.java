package com.obvevex.healthapp.model.dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * One chart of the web dashboard: a title, the unit of its values and its points in the order
 * they were added.
 */
public class WebChart {

	private String title;
	private String unit;
	private List<ChartData> chartData = new ArrayList<>();

	public WebChart(String title, String unit) {
		this.title = title;
		this.unit = unit;
	}

	public void addChartData(ChartData item) {
		chartData.add(item);
	}

	public String getTitle() { return title; }
	public String getUnit() { return unit; }
	public List<ChartData> getChartData() { return chartData; }
}
