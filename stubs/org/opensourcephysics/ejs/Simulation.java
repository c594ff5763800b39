/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;

import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Runs the model: each frame makes stepsPerDisplay model steps, then updates the view. Its data calls
 * read and write the model's public fields, as name=value lines.
 */
public abstract class Simulation {
   private Model model = null;
   private View view = null;
   private Component parentComponent = null;
   /**
    * Each frame runs on the Swing event thread through this timer, so model steps, view updates
    * and user events take turns and never run at once; the EJS runtime steps the model on an
    * animation thread of its own.
    */
   private final Timer timer = new Timer(50, e -> frame());
   private int stepsPerDisplay = 1;
   private boolean updateView = true, autoplay = false;

   public static void setPathToLibrary(String path) {
      // The runtime is compiled in here: there is no library to find.
   }

   public void setCodebase(URL codebase) {
      // Resources come from the class path here.
   }

   public void setModel(Model model) {
      this.model = model;
   }

   public Model getModel() {
      return model;
   }

   public void setView(View view) {
      this.view = view;
      setViewLocale();
   }

   public View getView() {
      return view;
   }

   public ArrayList getWindowsList() {
      return new ArrayList();
   }

   protected void setViewLocale() {
   }

   // No translation bundle ships, so every text keeps its default.
   public String translateString(String key, String defaultValue) {
      return defaultValue;
   }

   public void setFPS(int fps) {
      setDelay(1000 / fps);
   }

   public void setDelay(int delay) {
      timer.setDelay(delay);
   }

   public void setStepsPerDisplay(int steps) {
      stepsPerDisplay = steps;
   }

   public void setUpdateView(boolean update) {
      updateView = update;
   }

   public void setAutoplay(boolean play) {
      autoplay = play;
   }

   public void play() {
      timer.start();
   }

   public void pause() {
      timer.stop();
   }

   public boolean isPlaying() {
      return timer.isRunning();
   }

   public boolean isPaused() {
      return !isPlaying();
   }

   // A model that pauses inside step() ends the frame; the view still shows that step.
   private void frame() {
      for(int i = 0; i < stepsPerDisplay && isPlaying(); i++)
         model.step();
      if(updateView)
         update();
   }

   public void step() {
      model.step();
      update();
   }

   public void reset() {
      pause();
      model.reset();
      view.reset();
      initialize();
      if(autoplay)
         play();
   }

   public void initialize() {
      model.initialize();
      update();
   }

   public void update() {
      view.update();
   }

   public void updateAfterModelAction() {
      update();
   }

   public void apply(String variable) {
      view.read(variable);
   }

   public void onExit() {
      pause();
      for(Object name : getWindowsList())
         ((Window) view.getElement((String) name).getObject()).dispose();
   }

   public void setParentComponent(String element) {
      setParentComponent(((EjsControl) view).getVisual(element));
   }

   public void setParentComponent(Component component) {
      parentComponent = component;
   }

   public Component getParentComponent() {
      return parentComponent;
   }

   // Plain stand-ins: the runtime has no options of its own here, and the applet page's windows and
   // the authoring console are host programs that are not here.
   public void processArguments(String[] args) {
   }

   public void initEmersion() {
   }

   public void ejsPopup(String command) {
   }

   public void ejsEval(String command) {
   }

   public void ejsCommand(String[] commands) {
   }

   public void ejsCommand(String command, String[] arguments) {
   }

   public boolean saveImage(String file, String element) {
      try {
         Component visual = ((EjsControl) view).getVisual(element);
         if(visual instanceof RootPaneContainer)
            visual = ((RootPaneContainer) visual).getRootPane();
         BufferedImage image = new BufferedImage(visual.getWidth(), visual.getHeight(), BufferedImage.TYPE_INT_RGB);
         Graphics2D g = image.createGraphics();
         visual.paint(g);
         g.dispose();
         try(OutputStream out = Files.newOutputStream(Paths.get(file))) {
            return ImageIO.write(image, "png", out);
         }
      } catch(Exception e) {
         return false;
      }
   }

   /**
    * State here is the name=value text of those view variables that are public fields of the
    * model, which readState reads back; the EJS runtime saves state as a binary object stream
    * instead.
    */
   public boolean saveState(String file) {
      return saveVariables(file, new ArrayList<>(((EjsControl) view).getVariableNames()));
   }

   public boolean readState(String file) {
      return readVariables(file, null, new ArrayList<>(((EjsControl) view).getVariableNames()));
   }

   public boolean saveVariables(String file, String variables) {
      return saveVariables(file, Arrays.asList(variables.split(",")));
   }

   public boolean saveVariables(String file, List variables) {
      StringBuilder text = new StringBuilder();
      for(Object name : variables) {
         String value = getVariable((String) name);
         if(value != null)
            text.append(name).append('=').append(value).append('\n');
      }
      return saveText(file, text);
   }

   public boolean readVariables(String file, URL codebase, String variables) {
      return readVariables(file, codebase, Arrays.asList(variables.split(",")));
   }

   // Reads the listed variables from the file's name=value lines; codebase is unused, as files are local.
   public boolean readVariables(String file, URL codebase, List variables) {
      String text = readText(file);
      if(text == null)
         return false;
      StringBuilder listed = new StringBuilder();
      for(String line : text.split("\n"))
         if(variables.contains(line.split("=")[0]))
            listed.append(line).append('\n');
      return setVariables(listed.toString(), "\n", "=");
   }

   public boolean saveText(String file, CharSequence text) {
      try {
         Files.writeString(Paths.get(file), text);
         return true;
      } catch(IOException e) {
         return false;
      }
   }

   public String readText(String file) {
      try {
         return Files.readString(Paths.get(file));
      } catch(IOException e) {
         return null;
      }
   }

   public boolean setVariables(String command) {
      return setVariables(command, ";", "=");
   }

   // Sets each "name=value" of the command in the model, then the view shows them.
   public boolean setVariables(String command, String separator, String assignment) {
      // Values go through ControlElement.convert, so only double, boolean, Color, Font, Image and
      // String fields take one; an int field, for one, makes field.set throw, and the call answers
      // false with the parts before it already set and no update, whereas the EJS runtime also
      // sets int variables.
      try {
         for(String part : command.split(Pattern.quote(separator)))
            if(!part.isBlank()) {
               String[] pair = part.split(Pattern.quote(assignment), 2);
               Field field = model.getClass().getField(pair[0].trim());
               field.set(model, ControlElement.convert(field.getType(), pair[1].trim()));
            }
      } catch(Exception e) {
         return false;
      }
      update();
      return true;
   }

   public String getVariable(String name) {
      try {
         return String.valueOf(model.getClass().getField(name).get(model));
      } catch(ReflectiveOperationException e) {
         return null;
      }
   }
}
