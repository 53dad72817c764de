// Stand-in alias of androidx's AppCompatActivity, the base of the app's activities.
package a.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class m extends AppCompatActivity {
}
