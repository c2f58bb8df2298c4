package air.RoozShomarDefaMoghaddas11;

import android.support.v7.app.AppCompatActivity;

public class DetailActivity extends AppCompatActivity {
}
