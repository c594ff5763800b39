/*
 * Configures the Ejs simulation for MRU. The constructor links model, view and simulation to each
 * other and sets the frame rate, and setViewLocale fills view elements with text, sizes and
 * titles. Each property value goes through translateString with a key built from the element and
 * property names and a default.
 */
package _proyect.xml.Optimizados.mRU;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class MRUSimulation extends Simulation {
   public MRUSimulation(MRU model, String id, Frame parent,
		URL _codebase, boolean _first_time) {
      // The model links are set before the view is built, and model._view is assigned directly, so
      // the model can reach the view before setView runs.
      setCodebase(_codebase);
      setModel(model);
      model._simulation = this;
      MRUView _view=new MRUView(this, id, parent);
      model._view = _view;
      setView(_view);
      // At 21 frames per second with one step per frame and dt 0.1, t aims to advance about 2.1
      // per wall-clock second.
      setFPS(21);
      setStepsPerDisplay(1);
      // On a first start, autoplay is turned off before reset; otherwise reset runs first and
      // autoplay is turned off afterwards.
      if (_first_time) { setAutoplay(false); reset(); }
      else { reset(); setAutoplay(false); }
   }

   public ArrayList getWindowsList() {
      // The only window listed is "Ventana", the name MRUApplet captures.
      ArrayList theList=new ArrayList();
      theList.add("Ventana");
      return theList;
   }

   protected void setViewLocale() {
      // Elements without properties here are still looked up by name; the others get text, format,
      // size, title or image defaults through translateString.
      getView().getElement("Ventana")
               .setProperty("title",translateString("View.Ventana.title","Movimiento Rectilíneo Uniforme"))
               .setProperty("size",translateString("View.Ventana.size","\"400,674\""));
      getView().getElement("PanelGeneral");
      getView().getElement("Panel");
      getView().getElement("Marcha")
               .setProperty("text",translateString("View.Marcha.text","%textoBotonInicio%"));
      getView().getElement("Pausa")
               .setProperty("text",translateString("View.Pausa.text","Pausa"));
      getView().getElement("Paso")
               .setProperty("text",translateString("View.Paso.text","Paso"));
      getView().getElement("Inicio")
               .setProperty("text",translateString("View.Inicio.text","Reinicio"));
      getView().getElement("verVectores")
               .setProperty("text",translateString("View.verVectores.text","ver vector"));
      getView().getElement("PanelParametros");
      getView().getElement("DesPosicion")
               .setProperty("format",translateString("View.DesPosicion.format","Posición: 0.0"));
      getView().getElement("DesVelocidad")
               .setProperty("format",translateString("View.DesVelocidad.format","Velocidad Inicial: 0.0"));
      getView().getElement("PanelAccion");
      getView().getElement("Area")
               .setProperty("size",translateString("View.Area.size","200,620"));
      getView().getElement("ejeX");
      getView().getElement("ejeY");
      getView().getElement("Espectro");
      getView().getElement("vecVelocidad");
      getView().getElement("vL")
               .setProperty("text",translateString("View.vL.text","V"));
      getView().getElement("autito")
               .setProperty("image",translateString("View.autito.image","_proyect/xml/Optimizados/autitoUno.gif"));
      getView().getElement("Graficas");
      getView().getElement("Posición")
               .setProperty("titleX",translateString("View.Posición.titleX","Tiempo (s)"))
               .setProperty("titleY",translateString("View.Posición.titleY","Posición (m)"))
               .setProperty("size",translateString("View.Posición.size","200,180"));
      getView().getElement("Y");
      getView().getElement("Velocidad")
               .setProperty("titleX",translateString("View.Velocidad.titleX","Tiempo (s)"))
               .setProperty("titleY",translateString("View.Velocidad.titleY","Velocidad (m/s)"))
               .setProperty("size",translateString("View.Velocidad.size","200,180"));
      getView().getElement("V");
      getView().getElement("Aceleración")
               .setProperty("titleX",translateString("View.Aceleración.titleX","\"Tiempo (s)\""))
               .setProperty("titleY",translateString("View.Aceleración.titleY","Aceleración (m/s2)"))
               .setProperty("size",translateString("View.Aceleración.size","200,180"));
      getView().getElement("A");
   }
}
