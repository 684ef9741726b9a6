package ccs.comp.ngraph;

/**
 * What a plot's data source tells when its data has changed.
 */
public interface PlotContext {
	void updatePlotter();
}
