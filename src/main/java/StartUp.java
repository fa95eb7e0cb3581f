/*
 * Program entry point: constructing Launch builds and shows the matrix window.
 */
import windows.Launch;

public class StartUp {
	public static void main(String[] args) {
		new Launch();
	}
}
