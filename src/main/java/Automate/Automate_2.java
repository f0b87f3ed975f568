package Automate;

import Regex.RegEx;
import Regex.RegExTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Description : Permet de créer des automates de plusieurs types .
 *
 */

public class Automate_2 {

	private ArrayList<State> maListeStates = new ArrayList<State>();
	private  State initialState;
    /**
     * Shared by every automaton built in this run, so states from separately built sub-automata
     * never reuse an id. State.equals compares ids only, so merged state lists depend on this.
     */
    private static int CPTSTATE = 0;
    /**
     * Le numéro donné par getEtiquette à chaque liste d'identifiants déjà rencontrée.
     */
    private static Map<String, Integer> ETIQUETTES = new HashMap<>();
    RegExTree tree;
    /**
     * Both epsilon constants are -1, so the two names mark the same label, and toString prints it
     * as E.
     */
    static final int EPSILON_Droite = -1;
    static final int EPSILON_Gauche = -1;
    /**
     * Holds the root label for an automaton from creationAutSimple, and -1 for every other
     * automaton.
     */
    int c ;
    
    
   
    /**
     * La méthode reçoit l'arbre ayant pour fils une expression régulière composée d’une hiérarchie
     * d’expressions régulières basiques, constituant l’expression complète comme élément racine . 
     * @param tree l'arbre donné en farme.
     */
     public Automate_2(RegExTree tree)
     {
         this.tree = tree ;
         this.c = -1 ;
     }

     
     /**
      * Cette méthode permet de construire un automate fini déterministe pour quelconque tree de type simple
      * @param tree le tree en entré 
      * @return l'automate construit par la méthode
      */
     public Automate_2 creationAutSimple(RegExTree tree)
     {        
        // Builds a two-state automaton, s1 initial and s2 final, joined by one transition whose
        // label is the root value.
        State s1 = new State(CPTSTATE++, true, false);
        State s2 = new State(CPTSTATE++, false, true);
        s1.addTransition(tree.getRoot(), s2);
        Automate_2 a = new Automate_2(tree);
        a.maListeStates.add(s1);
        a.maListeStates.add(s2);
        a.initialState=s1;
        a.c= tree.getRoot();
        return a;
     }
     
     
     /**
      * Cette méthode permet de créer n'importe quel type d'arbre.
      * @param tree l'arbre en entrée
      * @return l'automate créé
      */
     
     
     public Automate_2 creationAutomate(RegExTree tree)
     {
    	 // Dispatches on the root value. Any root other than the three listed is treated as a
    	 // single-label leaf.
    	 if(tree.getRoot() == RegEx.CONCAT)
    	 {

    		 return concat(tree);
    	 }
    	 
    	 else if(tree.getRoot() == RegEx.ALTERN)
    	 {
    		 return altern(tree);
    	 }
    	 
    	 else if(tree.getRoot() == RegEx.ETOILE)
    	 {
    		 return etoile(tree);
    	 }
    	 else 
    	 {
    		 return creationAutSimple(tree);
    	 }
     	 
     }
     
     /**
      * Cette méthode permet de construire l'automate concaténation .
      * @param tree l'arbre en entrée de type concaténation
      * @return l'automate créé
      */
     public Automate_2 concat(RegExTree tree)
     {
    	 
         // Only the first two subtrees are used. Fewer than two makes get throw
         // IndexOutOfBoundsException.
         RegExTree treeGauche = tree.getSubTrees().get(0) ;
         RegExTree treeDroite = tree.getSubTrees().get(1);   
         // The left automaton is built first, so its states take the lower ids from CPTSTATE.
         Automate_2 autoGauche = creationAutomate(treeGauche);
         Automate_2 autoDroite = creationAutomate(treeDroite);
         
         State s0 = autoDroite.initialState;
         // The merged automaton keeps the left start as its only start.
         s0.setInit(false);
         
        for( State etat : autoGauche.getMaListState())
        {            
            if (etat.getFinal()== true)
            {
                // A former left final state stays final only when the right part accepts the
                // empty word (its start is final, as etoile() makes it).
                etat.setFinal(s0.getFinal());
                // Each former left final state gets an epsilon to the right start.
                // removeEpsilonFromConcat then splices that start away.
                etat.addTransition(EPSILON_Gauche, s0); 
            }
        }

        autoGauche.maListeStates.addAll(autoDroite.maListeStates);
       return removeEpsilonFromConcat(autoGauche, autoDroite.initialState);
     }
     
     
     /**
      * Cette méthode permet de construire l'automate alternative .
      * @param tree l'arbre en entrée de type alternative
      * @return l'automate créé
      */
     
     public Automate_2 altern(RegExTree tree)
     {
 
    	 RegExTree treeGauche = tree.getSubTrees().get(0) ;
         RegExTree treeDroite =    tree.getSubTrees().get(1);
         Automate_2 autoGauche = creationAutomate(treeGauche);
         Automate_2 autoDroite = creationAutomate(treeDroite);
         
         Automate_2 auto = new Automate_2(tree);
         // A fresh start state is created before the branches are joined. It ends up with the
         // higher id of the two starts.
         State s0 = new State(CPTSTATE++, true, false);
         auto.maListeStates.add(s0);
        
         
         auto.initialState = s0;
         autoGauche.initialState.setInit(false);
         autoDroite.initialState.setInit(false);
         // Le nouveau départ accepte le mot vide si l'une des branches l'accepte.
         s0.setFinal(autoGauche.initialState.getFinal() || autoDroite.initialState.getFinal());
         
         
         // The right start is linked first, so removeEpsilonAltern copies its transitions before
         // the left ones.
         s0.addTransition(EPSILON_Gauche, autoDroite.initialState);
         
         s0.addTransition(EPSILON_Gauche,autoGauche.initialState);
         auto.maListeStates.addAll(autoGauche.maListeStates);
         auto.maListeStates.addAll(autoDroite.maListeStates);
         
      return removeEpsilonAltern(auto);
         
         
     }
     
     /**
      * Cette méthode permet de construire l'automate etoile .
      * @param tree l'arbre en entrée de type etoile
      * @return l'automate créé
      */
     public Automate_2 etoile(RegExTree tree)
     {
    	 RegExTree treeGauche = tree.getSubTrees().get(0);
    	 Automate_2 auto = creationAutomate(treeGauche);
         State s0 = auto.initialState;
    	 
    	 
    	 // Every final state gets an epsilon back to the sub-automaton's start, so the body can
    	 // repeat.
    	 for(State s:auto.getMaListState())
    	 {
    		 if(s.getFinal())
    		 {
    			 s.addTransition(EPSILON_Gauche, s0);
    		 }			
    	 }
    	 
    	 // Making the start final lets the empty word be accepted.
    	 auto.initialState.setFinal(true);
    	 
    	
    	 return removeEpsilonEtoile(auto);
    	 
     }
     
     
     
     /**
      * Cette méthode retourne la liste des états contenus dans l'automate sous forme d'un tableau de states. 
      * @return un tableau de states contennus dans l'automate.
      */
     public ArrayList<State> getMaListState() 
     {
         return this.maListeStates;
     }
     
       /**
        * Cette methode  permet de retirer les epsilon-transitions engendrées par la conversion 
        * de l'arbre de type concatenation en automate .
        * @param l'automate generé a partir de la configuration de l'arbre
        * @param le premier etat d'une configuration de l'etat 
        * @return l'automate creé sans epsilon transition
        */
       
       public Automate_2 removeEpsilonFromConcat(Automate_2 auto,State state_droite)
       {
    	   // Gathers every state with a transition to state_droite. A state with two such
    	   // transitions is listed twice.
    	   ArrayList<State> maListeEtatFinaux = new ArrayList<>();
    	   
    	   
    	   for(State s:auto.getMaListState())
    	   {
    		   for(Transition t :s.getTransition())
    		   {
    			   if(t.getState() == state_droite)
    			   {
    				   maListeEtatFinaux.add(s);
    			   }
    		   }
    	   }
    	   
    	   ArrayList<Transition> newTransition = new ArrayList<>();
    	   // The outgoing transitions are copied before state_droite is removed. The same
    	   // Transition objects are then appended to every predecessor, so they are shared, not
    	   // duplicated.
    	   newTransition.addAll(state_droite.getTransition());
    	   // remove matches by id through State.equals.
    	   auto.maListeStates.remove(state_droite);
    	   ArrayList<Transition> supTransition = new ArrayList<>();
    	   
    	   
    	   for(State s:maListeEtatFinaux)
    	   {
    		   for(Transition t:s.getTransition())	
    		   {
    			   if(state_droite == t.getState())
    			   {
    				   supTransition.add(t);
    			   }
    		   }
    		   
    		   // Uses Transition.equals, so every transition aimed at this exact state object is
    		   // dropped. Clearing afterwards keeps one state's removals from reaching the next.
    		   s.getTransition().removeAll(supTransition);
    		   supTransition.clear();
    		    s.getTransition().addAll(newTransition);
    	   }
    	   
    	
    	return auto;
    	   
       }
       
       
       
       /**
        * Cette methode  permet de retirer les epsilon-transitions engendrées par la conversion 
        * de l'arbre de type alternation en automate .
        * @param l'automate generé a partir de la configuration de l'arbre
        * @return l'automate creé sans epsilon transition
        */
       public Automate_2 removeEpsilonAltern(Automate_2 auto)
       {
     	  ArrayList<State> stateDebut = new ArrayList<>();
     	  
     	   // The targets of the new start's epsilons are the two former branch starts, right
     	   // first.
     	   for(Transition t :auto.initialState.getTransition())
     	   {
     		   stateDebut.add(t.getState());
     	   }
     	   
     	   for(State s:auto.getMaListState())
     	   {
     		   if(s != auto.initialState)
     		   {
     			  for(Transition t:s.getTransition())
     			  {
     				  if(stateDebut.contains(t.getState()))
     				  {
     					  // A transition that led back to a former branch start now leads to the
     					  // merged start, so loops stay valid after that start is removed.
     					  t.setState(auto.initialState);
     					
     				  }
     			  }
     		   }
     	   }
     	   
     	   
     	   ArrayList<Transition> stockTransition = new ArrayList<>();
     	   for(State s: stateDebut)
     	   {
     		   // The new start takes over the union of both former starts' transitions, in the
     		   // right-then-left order.
     		   stockTransition.addAll(s.getTransition());
     	   }
     	
     	   auto.maListeStates.removeAll(stateDebut);
     	   // This replaces the epsilon list of the new start outright.
     	   auto.initialState.setTransitions(stockTransition);
     	 
     	   return auto;
       }
       
       
       
       /**
        * Cette methode  permet de retirer les epsilon-transitions engendrées par la conversion 
        * de l'arbre de type etoile en automate .
        * @param l'automate generé a partir de la configuration de l'arbre
        * @return l'automate creé sans epsilon transition
        */
       public Automate_2 removeEpsilonEtoile(Automate_2 auto)
       {
    	    
    	  ArrayList<State> stateFinaux = new ArrayList<>();
    	  State initial = null;
    	  
    	  for(State s:auto.getMaListState())
    	  {
    		// The contains check keeps each final state in the list only once.
    		if(s.getFinal()==true && !stateFinaux.contains(s))
    		{
    			stateFinaux.add(s);
    			
    		}
              if(s.getInit())
              {
            	  // When several states are flagged initial, the last one in list order wins.
            	  initial= s;
            	  
              }
    	  }
    	  
    	  ArrayList<Transition> stockTransition = new ArrayList<>();
    	  for(State s: auto.getMaListState())
    	  {
    		  for(Transition t:s.getTransition())
    		  {
    			  if(t.getState().getFinal() == true)
    			  {
    				  // Each transition into a final state gets a copy with the same label leading
    				  // to the start. That gives the repeat without passing through an epsilon.
    				  stockTransition.add(new Transition(t.getId(), initial));
    				  
    			  }
    			  
    		  }
    		  // New transitions are appended only after the inner loop ends. Adding them while
    		  // iterating would throw ConcurrentModificationException.
    		  s.getTransition().addAll(stockTransition);
    		  stockTransition.clear();
    	  }
    	  
    	  State newInitial = new State(CPTSTATE++,true,true);
    	  // The new start gets a copy of the old start's list, so transitions added later to one
    	  // (as concat does to final states) do not reach the other.
    	  newInitial.setTransitions(new ArrayList<>(initial.getTransition()));
    	  auto.initialState.setInit(false);
    	  auto.initialState = newInitial;
    	  auto.maListeStates.add(newInitial);
    	 
    	 
    	  
    	  ArrayList<Transition> suppTransitions = new ArrayList<>();
    	  
    	  for(State s:stateFinaux)
    	  {
    		 for(Transition t:s.getTransition())
			  {
    			 // Only epsilon-labelled transitions are removed from final states. Labelled ones
    			 // stay.
    			 if(t.getId() == EPSILON_Gauche)
    			 {
    				 suppTransitions.add(t);
    				 
    			 }
			  }
    		 s.getTransition().removeAll(suppTransitions);
    		 suppTransitions.clear();   		 
    		
    	  }
    	  auto.initialState.setFinal(true);
    	   return auto;
       }
       
       /**
        * Cette methode permet de calculer l'indice entier, à laquelle les etats d'un ensemble
        * sont rattaché.
        * @param les etats du nouveau ensembles
        * @return indice correspondant à l'ensemble.
        */
       public Integer getEtiquette(ArrayList<State> ensemble)
       {
    	   StringBuffer maChaine = new StringBuffer();
    	   
    	   for(State s: ensemble)
    	   {
    		  // Joins the decimal ids in list order with a separator, so states 1 and 23 ("1,23,")
    		  // and states 12 and 3 ("12,3,") stay apart.
    		  maChaine.append(s.getId()).append(',');
    	   }
    	   // Each distinct list gets its own number, however many states it holds.
    	   return ETIQUETTES.computeIfAbsent(maChaine.toString(), k -> ETIQUETTES.size());
       }
       
       
       /**
        * Cette methode permet de verifier que l'etat de l'automate( construit lors de la determinisation)
        * est un etat initial. L'ensemble est consideré comme un etat initial seulement si tous ses etats sont initiaux.
        */
       public boolean verifStateInitial(ArrayList<State> ensemble)
       {
    	  
    	   // All members must be initial. An empty set counts as initial.
    	   for(State s: ensemble)
    	   {
    		  if(s.getInit() ==false)
    		  {
    			  return false;
    		  }
    	   }
	    return true;
       }
       
       /**
        * Cette methode permet de verifier que l'etat de l'automate( construit lors de la determinisation)
        * est un etat final. Si l'ensemble contient au moins un etat final, alors l'ensemble est consideré comme un etat final.
        */
       public boolean verifStateFinaux(ArrayList<State> ensemble)
       {
    	   // One final member is enough. An empty set is not final.
    	   for(State s: ensemble)
    	   {
    		  if(s.getFinal() == true)
    		  {
    			  return true;
    		  }
    	   }
	    return false;
       }
       
       /**
        * Afin de construire l'automate minimal, il definit les etats initiaux
        * @param les etats afin d'etablir l'ensemble
        * @return l'etat est initial à l'automate minimal
        */
       
       public boolean verifStateInitMinim(ArrayList<State> ensemble)
       {
    	   // Unlike verifStateInitial, one initial member is enough here.
    	   for(State s: ensemble)
    	   {
    		  if(s.getInit() ==true)
    		  {
    			  return true;
    		  }
    	   }
	    return false;
       }
       
       
       /**
        * Cette methode permet de mettre en place la structure prinipale pour la determinisation de l'automate
        * utilisant diverses méthodes presentent dans la classe.
        * 
        */
       
       public Automate_2 DeterminisationAutomate(Automate_2 auto)
       {
    	   // Maps each label to the states reachable on it from the current set. It is rebuilt for
    	   // every set taken off the worklist.
    	   Map<Integer,ArrayList<State>> newEnsemble = new HashMap<Integer,ArrayList<State>>();
    	   
    	   ArrayList<State> stateInituax = new ArrayList<>();
    	   stateInituax.add(auto.initialState);
    	   
    	   ArrayList<ArrayList<State>> evalTransition = new ArrayList<ArrayList<State>>();
    	   // A clone is stored so the worklist does not share the list holding the start state.
    	   evalTransition.add((ArrayList<State>) stateInituax.clone());
    	   
    	   ArrayList<State> newState = new ArrayList<State>();
    	   
    	   ArrayList<State> ensState ;
    	   State newEtat;
    	   while(evalTransition.size() >0)
    	   {
    		  // The worklist is FIFO, so the start set's state is created first. The end of the
    		  // method relies on that, where newState.get(0) becomes the start.
    		  ensState= evalTransition.remove(0);
    		   
    		  newEtat = new State(getEtiquette(ensState), verifStateInitial(ensState), verifStateFinaux(ensState));
    		  
    		   // Sets are compared by label, through State.equals on the id. A set met again is
    		   // skipped, and that is what ends the loop.
    		   if(newState.contains(newEtat))
    		   {
    			   continue;
    		   }
    		   newState.add(newEtat);
    		
    		   while(ensState.size()>0)
    		   {
    			   // The set is emptied while it is read. This is safe only because every set on
    			   // the worklist is its own list.
    			   State s = ensState.remove(0);
    			   for(Transition t :s.getTransition())
    			   {
    				   if(newEnsemble.containsKey(t.getId()))
    				   {
    					   // A state reached from two members is added once only, so its digits
    					   // do not repeat in the label.
    					   if(!newEnsemble.get(t.getId()).contains(t.getState()))
    						   newEnsemble.get(t.getId()).add(t.getState());
    				   }
    				   else
    				   {
    					   ArrayList<State> lesNouveauxEnsemble = new ArrayList<>();
    					   lesNouveauxEnsemble.add(t.getState());
    					   newEnsemble.put(t.getId(), lesNouveauxEnsemble);
    				   }
    			   }
    		   }
    		   for(Map.Entry<Integer, ArrayList<State>> stateLegal :newEnsemble.entrySet())
    		   {
    			   State m = new State(getEtiquette(stateLegal.getValue()), verifStateInitial(stateLegal.getValue()), verifStateFinaux(stateLegal.getValue()));
    			   if(newState.contains(m))
    			   {
    				   // Reuses the state already created for this label, so transitions point to
    				   // the instance kept in newState. Otherwise m stays a placeholder with a
    				   // matching id.
    				   m = newState.get(newState.indexOf(m));
    			   }

    			   // The map's list itself goes on the worklist. Clearing the map after this loop
    			   // drops only its references, not the queued lists.
    			   evalTransition.add(stateLegal.getValue());  
    			   // Epsilon (-1) is handled here like any other label.
    			   newEtat.addTransition(stateLegal.getKey(),m);
    			   
    		   }
    		   newEnsemble.clear();   	   
    		   
    	   }
    	   // The given automaton is changed in place and then returned.
    	   auto.maListeStates=newState;
    	   auto.initialState = newState.get(0);
    	   return auto;
      
    	   
       }
       
       
       /**
        * Cette methode  permet de minimiser l'automate en qu'une deux états sont accessible par des entitées différentes
        * @param l'automate à minimiser
        * @return l'automate minimal
        */
       
       public Automate_2 MinimisationAutomateVersion2(Automate_2 auto)
       {
   	    ArrayList<ArrayList<State>> maListeEnsemble = new ArrayList<>();
   	    ArrayList<State> etatFinaux = new ArrayList<>();
   	    ArrayList<State> autresEtat = new ArrayList<>();
   	    
   	    
   	    for(State s : auto.getMaListState())
   	    {
   	    	
   	    	if(s.getFinal() == true)
   	    	{
   	    		etatFinaux.add(s);
   	    	}
   	    	else
   	    	{
   	    		 autresEtat.add(s);
   	    	}
   	    }
   	    
   	    // The starting partition is final states, then the rest. Either block may be empty, which
   	    // is why the blocks are checked with isEmpty when the states are built.
   	    maListeEnsemble.add(etatFinaux);
   	    maListeEnsemble.add(autresEtat);
   	  
   	    
   	    int maTaille = maListeEnsemble.size();
       /***
        * Partitionnement des données
        * */
   	    do
        {
        // Iterates over a shallow copy because blocks are added to and removed from
        // maListeEnsemble inside the loop.
        ArrayList<ArrayList<State>> ens_clone = (ArrayList<ArrayList<State>>) maListeEnsemble.clone();
        maTaille =maListeEnsemble.size();
       
   	    for(ArrayList<State> ensEtat : ens_clone)
   	    {
       
   	    	if(ensEtat.size()==1 )
   	    	{
   	    		continue;
   	    	}
         
   	   ArrayList<State> etatDistinataire = new ArrayList<>();
   	   HashSet<Integer> maListeTransitions = getAllTransition(auto);
        
   		   for(int maTransition : maListeTransitions)   			   
   		   {
   			    		   
   				for(State etat: ensEtat)
   				{
   					for (Transition eps : etat.getTransition())
   					{      
   						/**
   						 * Pour chaque transition dans l'ensemble des états, on recherche les états Destinataires
   						 * et Sources.
   						 * */
   						if(eps.getId() == maTransition && !etatDistinataire.contains(eps.getState()))
   						{
   							
   						etatDistinataire.add(eps.getState());
   						}
   					}
   				}
   				
   				
   				/***
   				 * Si l'ensemble des états distinataires n'est pas contenu
   				 * dans l'ensemble des partitions, il faut faire le partitionnement ***/
   				if(!maListeEnsemble.contains(etatDistinataire))
   				{
   					ArrayList<State> verifFalse = new ArrayList<>();
   					
   					/***
   					 * Pour chacune des listes de la partition, on verifie d'abord que les etats distinataires
   					 * sont contenu dans l'ensemble(partitionnement)  . Ensuite, on retient l'ensemble que la partition
   					 * ne truecrivait pa parmi nos ensemble pour froceder à un découpage*/
   					for(ArrayList<State> maListe:maListeEnsemble)
   					{   					
   						Boolean verif =false;
   						
   						for(State m:maListe)
   						{   							
   							verif = verif || etatDistinataire.contains(m);   							
   						}
   						if(verif)
   						{
   							break;
   						}
   						
   						verifFalse=(ArrayList<State>) maListe.clone();
   							
   					}
   					
                              /** Nous procedons au decoupage. **/
   					
   					ArrayList<State> nonModifiable=(ArrayList<State>) verifFalse.clone();
   					ArrayList<State> ajouEns = new ArrayList<>();
   					
   					
   					for(State p:nonModifiable)
   					{
   						
   						if(!etatDistinataire.contains(p))
   						{
   							verifFalse.remove(p);
   							ajouEns.add(p); 
   						    
   						}    
   						
   					}
   							

   					// Removes the first block whose contents equal the copy, by ArrayList.equals
   					// in order, with State.equals by id.
   					maListeEnsemble.remove(nonModifiable); 
   					maListeEnsemble.add(verifFalse); 						
   					etatDistinataire.clear();
   					if(!ajouEns.isEmpty())
   					{
   						maListeEnsemble.add(ajouEns);
   					}
   					
   				}		   					   			
   		   }
   	    }
   	    
        } while(maListeEnsemble.size() !=maTaille );
   	    /**
   	     * Apres le partitionnement complet des données, 
   	     * Nous allons construire l'automate minimal
   	     * ***/
   	    
   	 
   	    
   	    ArrayList<State> arrayState = new ArrayList<>();
   	    
   	    for(ArrayList<State> etat: maListeEnsemble)
   	    {
   	    	
   	    	if(!etat.isEmpty())
   	    	{
   	    		// One state is made per non-empty block, labelled from its members' ids. It is
   	    		// initial if any member is.
   	    		State newEtat= new State(getEtiquette(etat), verifStateInitMinim(etat), verifStateFinaux(etat));
   	    		arrayState.add(newEtat);
   	    	}
   	    }
   	    
   	  
   	    /**
   	     * Nous avons l'ensemble d'états de l'automate , nous pouvons
   	     * établir les états de l'automate.
   	     * */
   	    for(ArrayList<State> etat: maListeEnsemble)
   	    {
   	    	State newEtat = null;
   	    	
   	    	if(!etat.isEmpty())
   	    	{    	    		
   	    		for(State o:arrayState)
   	    		{
   	    			if(getEtiquette(etat)== o.getId())
   	    			{
   	    				newEtat = o;
   	    			}
   	    		}
   	    		
   	    		 for(State st: etat)
   	 	    	    {
   	 	    	    	for(Transition t: st.getTransition())
   	 	    	    	{
   	 	    	    		// Transitions that stay inside the block collapse to one self-loop per
   	 	    	    		// label.
   	 	    	    		if(etat.contains(t.getState()))
   	 	    	    		{
   	 	    	    			boolean exist = false;
   	 	    	    			for(Transition tu :newEtat.getTransition())
   	 	    	    			{
   	 	    	    				if(tu.getId() == t.getId())
   	 	    	    				{
   	 	    	    					exist = true;
   	 	    	    				}
   	 	    	    			}
   	 	    	    			
   	 	    	    			if(!exist)
   	 	    	    			{
   	 	    	    				newEtat.addTransition(t.getId(), newEtat); 
   	 	    	    			}
   	 	    	    			
   	 	    	    			
   	 	    	    			continue;
   	 	    	    		}
   	 	    	    		
   	 	    	    		ArrayList<State> etatAmodéliser = new ArrayList<>();

   	 	    	    		for (ArrayList<State> autres:maListeEnsemble)
   	 	    	    		{
   	 	    	    			// When the target is in several blocks, the last match wins.
   	 	    	    			if(autres.contains(t.getState()))
   	 	    	    			{
   	 	    	    				etatAmodéliser = autres;
   	 	    	    			}
   	 	    	    		}
   	 	    	    		
   	 	    	    		
   	 	    	    		int etiquette = getEtiquette(etatAmodéliser);
   	 	    	    		State etatTransition = null;
   	 	    	    		
   	 	    	    		for (State u:arrayState)
   	 	    	    		{
   	 	    	    			if(u.getId()==etiquette)
   	 	    	    			{	  	 	    	    				
   	 	    	    				etatTransition = u;
   	 	    	    			}
   	 	    	    		}
   	 	    	    		
   	 	    	    		if(!newEtat.getTransition().contains(new Transition(t.getId(), etatTransition)))
   	 	    	    		{
   	 	    	    			newEtat.addTransition(t.getId(), etatTransition);
   	 	    	    		}
   	 	    	    		
   	 	    	    		
   	 	    	    	}
   	 	    	    	
   	 	    	    }
   	    		
   	    	}
   	    	
   	    
   	    }
   	    
   	    auto.maListeStates=arrayState;
   	    // The start is the state made from the block holding the original start.
   	    for(State s : arrayState)
   	    {
   	    	if(s.getInit())
   	    	{
   	    		auto.initialState = s;
   	    	}
   	    }
   	    
   	    return auto;  
         
    	   
       }
       
       
       
       
    
      
       /**
        * Cette methode vérifie le fait qu'un mot appartienne au language de l'automate
        * @param le mot à tester
        * @return vrai si l'on accepte la suite de mot ou faux sinon
        */
       public boolean motAccepte(String mot)
       {
    	   
    	  
    	   State etatCourant = this.initialState;
    	   
    	   Integer ent;
    	   State etatSuivant ;
    	   int index = 0;
    	   
    	   do
    	   {  
    		// Reads one character code as the label. An empty word makes charAt throw
    		// StringIndexOutOfBoundsException. index stays 0 and the word is shortened each round.
    		ent= (int) mot.charAt(index);
    		mot= mot.substring(index+1);
    		
    		if(this.maListeStates.get(this.maListeStates.indexOf(etatCourant)).getProchainStates(ent).size()<1)
    		{
    			return false;
    		}
    		
    		// Only the first matching next state is followed.
    		etatSuivant =this.maListeStates.get(this.maListeStates.indexOf(etatCourant)).getProchainStates(ent).get(0);    		
    		
    		if(etatSuivant.getFinal() ==true && mot.length() == 0)
    		{
    			// The word is accepted only when all of it has been read and a final state reached.
    			return true;
    		}
    		etatCourant=etatSuivant;
    		
    	   }while(mot.length()>0);
    	   
    	   
		return false;
       }
       
       /**
        * Cette méthode permet de recréer l'automate en format String.
        * @return l'automate sous format String.
        */
       
       public String toString()
       {
    	
    	   String actUn = " [";
    	   for(State s:this.maListeStates)
    	   {
    		    actUn= actUn + "(S"+ s.getId() +" , "+"Initial = " + s.getInit()+" , " + "Final = "+ s.getFinal() + ") " ;
    	   }
    	   
    	    actUn = actUn + " ]"+"\n";
    	    
    	    String actDeux = " [";
    	    
    	    for(State s : this.maListeStates)
    	    {
    	    	for(Transition t:s.getTransition())
    	    	{
    	    		if(t.getId()== EPSILON_Gauche)   //EPSILON
    	    		{
    	    			actDeux = actDeux + "(S" + s.getId() + "-->" + "S"+ t.getState().getId() +", E)";
    	    				continue;
    	    		}
    	    		
    	    		else if(t.getId()==-2)   //-2 : l'etoile
    	    		{
    	    			actDeux = actDeux + "(S" + s.getId() + "-->" + "S"+ t.getState().getId() +", *)";
    	    			continue;
    	    		}
    	    		
    	    		actDeux= actDeux + "(S" + s.getId() + "-->" + "S"+ t.getState().getId() +", " +(char) t.getId() +")";
    	    	}
    	    }
    	    
    	    actDeux= actDeux + " ]";
    	   
    	    return (actUn + actDeux);
    	    
       }
       
       
       /**
        * Permet d'obtenir l'alphabet de l'automate
        * @param l'automate vers lequel on souhaite inspecter l'alphanumerique
        * @return l'alphanumerique de l'automate
        */
      public HashSet<Integer> getAllTransition(Automate_2 auto)
       {
    	   HashSet<Integer> maListTransition = new HashSet<>();
    	   
    	   for(State s:auto.getMaListState())
    	   {
    		   for(Transition t : s.getTransition())
    		   {
    			   // The labels are collected in a set, so each one appears once. It includes -1
    			   // when epsilon transitions remain.
    			   maListTransition.add(t.getId());
    		   }
    	   }
    	   return maListTransition;
       }
   

      
       
}
