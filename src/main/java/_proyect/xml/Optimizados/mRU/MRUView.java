/*
 * Builds and drives the Swing window of an EJS simulation, binding the public fields of an MRU
 * model to named control variables. The constructor registers the simulation and model as targets,
 * resets the model, creates every widget and syncs values in both directions before it attaches
 * listeners. update() pushes each model field plus the play and pause flags into the control.
 * read(String) copies one named control variable back into the matching model field.
 * createControl() assembles a window with buttons and sliders along the bottom, a fixed-scale
 * drawing area on the left and three time plots on the right.
 */
package _proyect.xml.Optimizados.mRU;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class MRUView extends EjsControl implements View {
  private MRUSimulation _simulation;
  private MRU _model;
  /**
   * Each public widget field holds the object returned by getObject() for its named control, so it
   * stays null until createControl() has run.
   */
  public Component Ventana;
  public JPanel PanelGeneral;
  public JPanel Panel;
  public JButton Marcha;
  public JButton Pausa;
  public JButton Paso;
  public JButton Inicio;
  public JCheckBox verVectores;
  public JPanel PanelParametros;
  public JSlider DesPosicion;
  public JSlider DesVelocidad;
  public JPanel PanelAccion;
  public InteractivePanel Area;
  public InteractiveArrow ejeX;
  public InteractiveArrow ejeY;
  public InteractiveTrace Espectro;
  public InteractiveArrow vecVelocidad;
  public InteractiveText vL;
  public InteractiveImage autito;
  public JPanel Graficas;
  public PlottingPanel Posición;
  public InteractiveTrace Y;
  public PlottingPanel Velocidad;
  public InteractiveTrace V;
  public PlottingPanel Aceleración;
  public InteractiveTrace A;

  public MRUView(MRUSimulation _simulation, String _xmlName, Frame _frame) {
    super(_simulation, _xmlName, _frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be an MRU; any other model type throws
    // ClassCastException here.
    _model = (MRU) _simulation.getModel();
    // The names "_simulation" and "_model" are the prefixes that the action strings in
    // createControl() use, such as "_model._method_for_Pausa_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the controls exist, so the first update() pushes initial values
    // rather than leftovers from an earlier run.
    _model.reset();
    initialize();
    // Syncing to the simulation stays off while the controls are created and filled, and is turned
    // back on only after the second update() below.
    setUpdateSimulation(false);
    // The codebase is only known when launched through JNLP; otherwise it is left unset
    try{
    	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc){}
    // The first update() gives every control variable a value before createControl() builds
    // widgets whose properties name those variables.
    update();
    createControl();
    // The second update() pushes model values into the widgets that were just created.
    update();
    setUpdateSimulation(true);
    // Each of the 21 names registered here has a matching branch in read(String), and update()
    // pushes the same 21 names.
    addListener("ymax","apply(\"ymax\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("v","apply(\"v\")");
    addListener("dy","apply(\"dy\")");
    addListener("ddy","apply(\"ddy\")");
    addListener("ypre","apply(\"ypre\")");
    addListener("vpre","apply(\"vpre\")");
    addListener("activo","apply(\"activo\")");
    addListener("verVectores","apply(\"verVectores\")");
    addListener("j","apply(\"j\")");
    addListener("a","apply(\"a\")");
    addListener("hv","apply(\"hv\")");
    addListener("tMAX","apply(\"tMAX\")");
    addListener("inicio","apply(\"inicio\")");
    addListener("textoBotonInicio","apply(\"textoBotonInicio\")");
    addListener("fin","apply(\"fin\")");
    addListener("pausa","apply(\"pausa\")");
    addListener("paso","apply(\"paso\")");
  }

  /**
   * The no-argument read copies nothing, so model fields change only through read(String), one
   * variable at a time.
   */
  public void read() { }

  /**
   * The names are distinct, so at most one branch matches. An unknown command changes nothing, and
   * a null command also matches nothing because the literal is the receiver of equals.
   */
  public void read(String _command) {
    if ("ymax".equals(_command)) _model.ymax = getDouble("ymax");
    if ("x".equals(_command)) _model.x = getDouble("x");
    if ("y".equals(_command)) _model.y = getDouble("y");
    if ("t".equals(_command)) _model.t = getDouble("t");
    if ("dt".equals(_command)) _model.dt = getDouble("dt");
    if ("v".equals(_command)) _model.v = getDouble("v");
    if ("dy".equals(_command)) _model.dy = getDouble("dy");
    if ("ddy".equals(_command)) _model.ddy = getDouble("ddy");
    if ("ypre".equals(_command)) _model.ypre = getDouble("ypre");
    if ("vpre".equals(_command)) _model.vpre = getDouble("vpre");
    if ("activo".equals(_command)) _model.activo = getBoolean("activo");
    if ("verVectores".equals(_command)) _model.verVectores = getBoolean("verVectores");
    if ("j".equals(_command)) _model.j = getDouble("j");
    if ("a".equals(_command)) _model.a = getDouble("a");
    if ("hv".equals(_command)) _model.hv = getDouble("hv");
    if ("tMAX".equals(_command)) _model.tMAX = getDouble("tMAX");
    if ("inicio".equals(_command)) _model.inicio = getBoolean("inicio");
    if ("textoBotonInicio".equals(_command)) _model.textoBotonInicio = getString("textoBotonInicio");
    if ("fin".equals(_command)) _model.fin = getBoolean("fin");
    if ("pausa".equals(_command)) _model.pausa = getBoolean("pausa");
    if ("paso".equals(_command)) _model.paso = getBoolean("paso");
  }

  /**
   * "_isPlaying" and "_isPaused" exist only in the control, not in the model; they drive the
   * enabled state of Pausa and DesVelocidad. super.update() runs last so widgets refresh after all
   * values are set.
   */
  public void update() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("ymax",_model.ymax);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("v",_model.v);
    setValue("dy",_model.dy);
    setValue("ddy",_model.ddy);
    setValue("ypre",_model.ypre);
    setValue("vpre",_model.vpre);
    setValue("activo",_model.activo);
    setValue("verVectores",_model.verVectores);
    setValue("j",_model.j);
    setValue("a",_model.a);
    setValue("hv",_model.hv);
    setValue("tMAX",_model.tMAX);
    setValue("inicio",_model.inicio);
    setValue("textoBotonInicio",_model.textoBotonInicio);
    setValue("fin",_model.fin);
    setValue("pausa",_model.pausa);
    setValue("paso",_model.paso);
    super.update();
  }

  /**
   * The widgets form a tree through each "parent" property, and this method creates each parent
   * ahead of the children that name it. Every widget except the hidden frame sets
   * "_ejs_SecondAction_" to "updateAfterModelAction()" after its own action.
   */
  private void createControl() {
    // An invisible 100 by 100 frame, created with waitForReset like the main window. getObject()
    // is not called on it, so no field keeps it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
     .setProperty("waitForReset","true")
     .setProperty("visible","false")
     .setProperty("background","green")
     .setProperty("size","100,100");
    // Closing the main window calls the model's _onExit(). The title and size go through
    // translateString with a key and fallback text.
    Ventana = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Ventana")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("exit","true")
     .setProperty("onExit","_model._onExit()")
     .setProperty("waitForReset","true")
     .setProperty("title",_simulation.translateString("View.Ventana.title","Movimiento Rectilíneo Uniforme"))
     .setProperty("layout","border")
     .setProperty("visible","true")
     .setProperty("location","\"48,14\"")
     .setProperty("size",_simulation.translateString("View.Ventana.size","\"400,674\"")).getObject();
    // This panel sits at the south edge of the window and holds the button row and the slider
    // panel.
    PanelGeneral = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "PanelGeneral")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","Ventana")
     .setProperty("layout","border").getObject();
    // A centered flow layout with zero horizontal and vertical gaps, so the buttons sit side by
    // side.
    Panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","PanelGeneral")
     .setProperty("layout","flow:center,0,0").getObject();
    // The label text "%textoBotonInicio%" binds the caption to the model field of that name, so
    // the same button can show different text. Whether it is enabled is computed by a model
    // method.
    Marcha = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Marcha")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("text",_simulation.translateString("View.Marcha.text","%textoBotonInicio%"))
     .setProperty("enabled","%_model._method_for_Marcha_enabled()%")
     .setProperty("action","_model._method_for_Marcha_action()").getObject();
    // Enabled only while "_isPlaying" is true, as set in update() from _simulation.isPlaying().
    Pausa = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Pausa")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("text",_simulation.translateString("View.Pausa.text","Pausa"))
     .setProperty("enabled","_isPlaying")
     .setProperty("action","_model._method_for_Pausa_action()").getObject();
    Paso = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Paso")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("text",_simulation.translateString("View.Paso.text","Paso"))
     .setProperty("enabled","%_model._method_for_Paso_enabled()%")
     .setProperty("action","_model._method_for_Paso_action()").getObject();
    // This button has no "enabled" property, unlike Marcha, Pausa and Paso.
    Inicio = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Inicio")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("text",_simulation.translateString("View.Inicio.text","Reinicio"))
     .setProperty("action","_model._method_for_Inicio_action()").getObject();
    // Bound to the verVectores variable, which also sets the visibility of the vecVelocidad arrow,
    // so unticking the box hides the arrow.
    verVectores = (JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "verVectores")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Panel")
     .setProperty("variable","verVectores")
     .setProperty("selected","true")
     .setProperty("text",_simulation.translateString("View.verVectores.text","ver vector")).getObject();
    PanelParametros = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "PanelParametros")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","PanelGeneral")
     .setProperty("layout","border").getObject();
    // Bound to j and ranging from 0 to the current ymax. With 31 ticks there are 30 intervals, so
    // for ymax = 15 each tick is 0.5. It is usable only while activo is true.
    DesPosicion = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "DesPosicion")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","north")
     .setProperty("parent","PanelParametros")
     .setProperty("variable","j")
     .setProperty("value","0")
     .setProperty("minimum","0.0")
     .setProperty("maximum","ymax")
     .setProperty("format",_simulation.translateString("View.DesPosicion.format","Posición: 0.0"))
     .setProperty("ticks","31")
     .setProperty("enabled","activo")
     .setProperty("dragaction","_model._method_for_DesPosicion_dragaction()").getObject();
    // Bound to hv over 0 to 5 with 11 ticks, which gives 10 steps of 0.5. It is enabled only while
    // the simulation is paused, so the initial speed can't be changed mid-run.
    DesVelocidad = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "DesVelocidad")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","PanelParametros")
     .setProperty("variable","hv")
     .setProperty("value","01")
     .setProperty("minimum","0.0")
     .setProperty("maximum","5.0")
     .setProperty("format",_simulation.translateString("View.DesVelocidad.format","Velocidad Inicial: 0.0"))
     .setProperty("ticks","11")
     .setProperty("enabled","_isPaused")
     .setProperty("dragaction","_model._method_for_DesVelocidad_dragaction()").getObject();
    // This panel fills the window's center, between the title area and the bottom controls, and
    // splits into the drawing area (west) and the plots (east).
    PanelAccion = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "PanelAccion")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","Ventana")
     .setProperty("layout","border").getObject();
    // Autoscaling is off, so the world spans x in [0, 2] and y in [0, 15]. The arrows, trace and
    // image below all use these coordinates.
    Area = (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "Area")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","west")
     .setProperty("parent","PanelAccion")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false")
     .setProperty("minimumX","0")
     .setProperty("maximumX","2")
     .setProperty("minimumY","0")
     .setProperty("maximumY","15")
     .setProperty("showCoordinates","false")
     .setProperty("size",_simulation.translateString("View.Area.size","200,620")).getObject();
    // A horizontal gray axis at y = 1, from x = 0.1 to 0.1 + 1.8 = 1.9, inside the 0 to 2 range.
    // It is disabled, so it can't be dragged.
    ejeX = (InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ejeX")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Area")
     .setProperty("x","0.1")
     .setProperty("y","1")
     .setProperty("sizex","1.8")
     .setProperty("sizey","0")
     .setProperty("enabled","false")
     .setProperty("color","lightGray")
     .setProperty("secondaryColor","lightGray").getObject();
    // A vertical gray axis at x = 1, from y = 0.1 to 0.1 + 14.8 = 14.9, just inside the top bound
    // of 15.
    ejeY = (InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "ejeY")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Area")
     .setProperty("x","1")
     .setProperty("y","0.1")
     .setProperty("sizex","0")
     .setProperty("sizey","14.8")
     .setProperty("enabled","false")
     .setProperty("color","lightGray")
     .setProperty("secondaryColor","lightGray").getObject();
    // Records the (x, y) positions as a trail. Whether successive points are joined is decided by
    // a model method.
    Espectro = (InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Espectro")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Area")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("connected","%_model._method_for_Espectro_connected()%").getObject();
    // The arrow starts at height y with zero width and length v, so it points up the vertical axis
    // with a length equal to the speed; for v = 2 it reaches y + 2. It shows only when verVectores
    // is true.
    vecVelocidad = (InteractiveArrow) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow", "vecVelocidad")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Area")
     .setProperty("x","%_model._method_for_vecVelocidad_x()%")
     .setProperty("y","y")
     .setProperty("sizex","0")
     .setProperty("sizey","v")
     .setProperty("visible","verVectores")
     .setProperty("enabled","false")
     .setProperty("color","red")
     .setProperty("secondaryColor","red").getObject();
    // The "V" label's position comes from two model methods rather than from x and y directly.
    vL = (InteractiveText) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText", "vL")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Area")
     .setProperty("x","%_model._method_for_vL_x()%")
     .setProperty("y","%_model._method_for_vL_y()%")
     .setProperty("enabled","false")
     .setProperty("text",_simulation.translateString("View.vL.text","V"))
     .setProperty("font","Dialog,PLAIN,10").getObject();
    // The image is drawn at (x, y) with size 0.2 by 1 in world units. Clicking it runs a model
    // action even though dragging is disabled.
    autito = (InteractiveImage) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage", "autito")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Area")
     .setProperty("x","x")
     .setProperty("y","y")
     .setProperty("sizex","0.2")
     .setProperty("sizey","1")
     .setProperty("enabled","false")
     .setProperty("action","_model._method_for_autito_action()")
     .setProperty("image",_simulation.translateString("View.autito.image","_proyect/xml/Optimizados/autitoUno.gif")).getObject();
    // This panel sits on the east side and stacks the three plots north, center and south.
    Graficas = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Graficas")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","east")
     .setProperty("parent","PanelAccion")
     .setProperty("layout","border")
     .setProperty("visible","true").getObject();
    // The x-axis limit is bound to tMAX. The position trace inside takes t for x and a model
    // method for y, so the plotted value may differ from the raw y field.
    Posición = (PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "Posición")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","north")
     .setProperty("parent","Graficas")
     .setProperty("autoscaleX","true")
     .setProperty("autoscaleY","true")
     .setProperty("minimumX","0")
     .setProperty("maximumX","tMAX")
     .setProperty("minimumY","0")
     .setProperty("maximumY","15")
     .setProperty("titleX",_simulation.translateString("View.Posición.titleX","Tiempo (s)"))
     .setProperty("titleY",_simulation.translateString("View.Posición.titleY","Posición (m)"))
     .setProperty("visible","true")
     .setProperty("size",_simulation.translateString("View.Posición.size","200,180")).getObject();
    // The "connected" value comes from a model method, so the model decides when successive points
    // are joined.
    Y = (InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Y")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Posición")
     .setProperty("x","t")
     .setProperty("y","%_model._method_for_Y_y()%")
     .setProperty("connected","%_model._method_for_Y_connected()%")
     .setProperty("color","blue").getObject();
    // The velocity plot's y-range is set to -1 to 6, which covers the DesVelocidad slider's 0 to 5
    // range with margin.
    Velocidad = (PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "Velocidad")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","center")
     .setProperty("parent","Graficas")
     .setProperty("autoscaleX","true")
     .setProperty("autoscaleY","true")
     .setProperty("minimumX","0")
     .setProperty("maximumX","tMAX")
     .setProperty("minimumY","-1")
     .setProperty("maximumY","6")
     .setProperty("titleX",_simulation.translateString("View.Velocidad.titleX","Tiempo (s)"))
     .setProperty("titleY",_simulation.translateString("View.Velocidad.titleY","Velocidad (m/s)"))
     .setProperty("size",_simulation.translateString("View.Velocidad.size","200,180")).getObject();
    // Plots the raw v field against t, with joining decided by a model method like the other
    // traces.
    V = (InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "V")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Velocidad")
     .setProperty("x","t")
     .setProperty("y","v")
     .setProperty("connected","%_model._method_for_V_connected()%")
     .setProperty("color","red").getObject();
    // Set to a y-range of -2 to 2 around the zero line drawn by trace A.
    Aceleración = (PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "Aceleración")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("position","south")
     .setProperty("parent","Graficas")
     .setProperty("autoscaleX","true")
     .setProperty("autoscaleY","true")
     .setProperty("minimumX","0")
     .setProperty("maximumX","tMAX")
     .setProperty("minimumY","-2")
     .setProperty("maximumY","2")
     .setProperty("titleX",_simulation.translateString("View.Aceleración.titleX","\"Tiempo (s)\""))
     .setProperty("titleY",_simulation.translateString("View.Aceleración.titleY","Aceleración (m/s2)"))
     .setProperty("size",_simulation.translateString("View.Aceleración.size","200,180")).getObject();
    // The y expression is the constant 0, so this trace draws a flat line at zero for every t. It
    // is always connected.
    A = (InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "A")
     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
     .setProperty("parent","Aceleración")
     .setProperty("x","t")
     .setProperty("y","0")
     .setProperty("connected","true")
     .setProperty("color","green").getObject();
  }

}
