/*
 * Binds the font list to RecyclerView rows, each a plain TextView built in code. Lock and pro
 * state are read from preferences at every bind. A click either stores the font under "fontName"
 * and calls refresh(), which rereads that key and rebinds all rows, or hands a locked font to the
 * StyleListener. selectedFont is the only state changed after construction.
 */
package font.keyboard.inputmethod;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row per font style. The selected font is drawn activated on a blue background; for non-pro
 * users a locked font is greyed and marked "(locked)".
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ViewHolder> {
  private final Context context;
  
  private final List<FontStyle> styles;
  
  private final String defaultFont;
  
  private final StyleListener listener;
  
  private String selectedFont;
  
  public StyleAdapter(Context context, List<FontStyle> styles, String selectedFont, DisplayMode mode, StyleListener listener) {
    this.context = context;
    this.styles = styles;
    // The constructor's font is kept as the fallback for when refresh() finds no stored
    // "fontName".
    this.defaultFont = selectedFont;
    this.selectedFont = selectedFont;
    this.listener = listener;
  }
  
  // Re-reads the font stored as "fontName" and redraws every row.
  public void refresh() {
    this.selectedFont = Application.prefs.getString("fontName", this.defaultFont);
    notifyDataSetChanged();
  }
  
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView textView = new TextView(this.context);
    textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Converts 16 dp to pixels; at density 2.0 this gives 32 px on every side.
    int padding = (int) (16 * this.context.getResources().getDisplayMetrics().density);
    textView.setPadding(padding, padding, padding, padding);
    textView.setTextSize(18);
    return new ViewHolder(textView);
  }
  
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final String name = this.styles.get(position).getName();
    final boolean pro = Application.prefs.getBoolean(Application.proKey, false);
    final boolean unlocked = new FontAccess(name).isUnlocked();
    boolean selected = name.equals(this.selectedFont);
    TextView textView = (TextView) holder.itemView;
    // The two spaces before "(locked)" are part of the text, e.g. "Bubble  (locked)".
    textView.setText(pro || unlocked ? name : name + "  (locked)");
    textView.setTextColor(pro || unlocked ? Color.BLACK : Color.GRAY);
    textView.setActivated(selected);
    textView.setBackgroundColor(selected ? 0xFFBBDEFB : Color.WHITE);
    // pro and unlocked are captured at bind time, so a click acts on the state of the last bind.
    textView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (pro || unlocked) {
              Application.prefsEditor.putString("fontName", name).apply();
              // Rebinding every row clears the old row's highlight and marks the new one.
              refresh();
            } else {
              // The locked font's name goes out with false; unlocking is left to the listener.
              StyleAdapter.this.listener.onLockedStyleClicked(name, false);
            } 
          }
        });
  }
  
  @Override
  public int getItemCount() {
    return this.styles.size();
  }
  
  static class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
