/*
 * Works out fuel cost for one vehicle's saved travels from a fuel price and a distance-per-liter
 * figure typed by the user. On the button click it checks both fields, then shows the total cost,
 * the private and business split, and a list with the cost of each travel. Every figure is km /
 * kmPerLiter * fuelPrice / 100 rounded half-up to two decimals. Each total queries the travels
 * again through DataSourceVehicle, which is open only between onResume and onPause.
 */
package my.valtevik.logbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

public class LogBookExpenses extends BaseActivity implements View.OnClickListener
{
	private Button button;
	private EditText fuelprice;
	private EditText distanceperliter;
	private TextView total;
	private DataSourceVehicle datasource;
	private TextView privatevsbusiness;
	private ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.expenses_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI()
	{

		listview = (ListView) findViewById(R.id.expense_listview);
		button = (Button) findViewById(R.id.expense_button1);
		total = (TextView) findViewById(R.id.expense_totle);
		privatevsbusiness = (TextView) findViewById(R.id.expense_pvtbus);
		distanceperliter = (EditText) findViewById(R.id.expenses_editext2);
		fuelprice = (EditText) findViewById(R.id.expenses_editext1);

		button.setOnClickListener(this);
		datasource = new DataSourceVehicle(this);
	}

	@Override
	protected void updateUI()
	{
	}

	@Override
	protected void onResume()
	{
		datasource.open();
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		datasource.close();
		super.onPause();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.expense_button1:
				String fuel = fuelprice.getText().toString();
				String perliter = distanceperliter.getText().toString();

				// A lone dot passes the isEmpty check but Double.valueOf would throw on it, so it
				// is refused here.
				if ((fuel != null) && !fuel.isEmpty() && (perliter != null)
						&& !perliter.isEmpty()
						&& !fuel.equalsIgnoreCase(".")
						&& !perliter.equalsIgnoreCase("."))
				{
					double fuelPrice = Double.valueOf(fuel);
					double kmPerLiter = Double.valueOf(perliter);

					// Zero is treated as one, because dividing by it gives an infinite value and
					// new BigDecimal throws on that.
					if (kmPerLiter == 0) kmPerLiter = 1;

					// Example: 150 km at 15 km per liter with price 180 gives 150 / 15 * 180 / 100
					// = 18.0.
					total.setText(round((getTotalTravelKm() / kmPerLiter)
							* fuelPrice / 100, 2, BigDecimal.ROUND_HALF_UP)
							+ "");

					privatevsbusiness.setText("P-"
							+ round((getTotalPrivateKm() / kmPerLiter)
									* fuelPrice / 100, 2,BigDecimal.ROUND_HALF_UP)
							+ "  "
							+ "B-"
							+ round((getTotalBusinessKm() / kmPerLiter)
									* fuelPrice / 100, 2, BigDecimal.ROUND_HALF_UP));

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							this, android.R.layout.simple_list_item_1,
							getEachTravelExpenses(kmPerLiter, fuelPrice));

					listview.setAdapter(adapter);

				} else
					Toast.makeText(this, "Please fill-out filed's ",
							Toast.LENGTH_SHORT).show();

				break;

			default:
				break;
		}
	}

	private double getTotalTravelKm()
	{
		double totkm = 0.0;
		List<Travel> travels = datasource.getAllTravel(getIntent().getLongExtra(
				Constant.VID, 0));
		// Double.valueOf throws if a travel's km text is empty or not a number.
		for (int i = 0; i < travels.size(); i++)
			totkm = totkm + Double.valueOf(travels.get(i).getTravelKM());

		return totkm;
	}

	private double getTotalPrivateKm()
	{
		double totkm = 0.0;
		List<Travel> travels = datasource.getAllTravel(getIntent().getLongExtra(
				Constant.VID, 0));
		// Matching ignores case, so only travels typed Private or Business enter the split; any
		// other type counts only in the total.
		for (int i = 0; i < travels.size(); i++)
			if (travels.get(i).getType().equalsIgnoreCase("Private"))
				totkm = totkm + Double.valueOf(travels.get(i).getTravelKM());

		return totkm;
	}

	private double getTotalBusinessKm()
	{
		double totkm = 0.0;
		List<Travel> travels = datasource.getAllTravel(getIntent().getLongExtra(
				Constant.VID, 0));
		for (int i = 0; i < travels.size(); i++)
			if (travels.get(i).getType().equalsIgnoreCase("Business"))
				totkm = totkm + Double.valueOf(travels.get(i).getTravelKM());

		return totkm;
	}

	private double round(double unrounded, int precision, int roundingMode)
	{
		// new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored just
		// below that, rounds to 2.67.
		BigDecimal bd = new BigDecimal(unrounded);
		BigDecimal rounded = bd.setScale(precision, roundingMode);
		return rounded.doubleValue();
	}

	/**
	 * Builds one line per travel in list order: the purpose followed by its cost, using the same
	 * formula as the totals.
	 */
	private ArrayList<String> getEachTravelExpenses(double kmPerLiter,
			double fuelPrice)
	{
		ArrayList<String> list = new ArrayList<String>();

		List<Travel> travels = datasource.getAllTravel(getIntent().getLongExtra(
				Constant.VID, 0));
		for (int i = 0; i < travels.size(); i++)
		{
			double one = Double.valueOf(travels.get(i).getTravelKM());

			list.add(travels.get(i).getPurpose()
					+ "  "
					+ "Spend- "
					+ round((one / kmPerLiter) * fuelPrice / 100, 2,
							BigDecimal.ROUND_HALF_UP));
		}
		return list;
	}

}
