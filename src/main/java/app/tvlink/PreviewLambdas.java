/*
 * Wraps the three PreviewTextContent instances in R.b_2 objects, each with its own fixed integer
 * key and false.
 */
package app.tvlink;

public abstract class PreviewLambdas {
	public static final R.b_2 first;
	public static final R.b_2 second;
	public static final R.b_2 third;

	static {
		first = new R.b_2(147804005, PreviewTextContent.first, false);
		second = new R.b_2(-2003675209, PreviewTextContent.second, false);
		third = new R.b_2(511358738, PreviewTextContent.third, false);
	}
}
